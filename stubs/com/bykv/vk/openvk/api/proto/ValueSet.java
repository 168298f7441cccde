package com.bykv.vk.openvk.api.proto;

/**
 * Stand-in for the ad SDK's set of call values.
 */
public interface ValueSet {
}
