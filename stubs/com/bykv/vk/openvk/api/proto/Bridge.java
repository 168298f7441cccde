package com.bykv.vk.openvk.api.proto;

/**
 * Stand-in for the ad SDK's bridge type: the ad core calls a bridge by code.
 */
public interface Bridge {

    <T> T call(int type, ValueSet values, Class<T> cl);

    ValueSet values();
}
