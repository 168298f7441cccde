package com.bykv.l.l.l.l;

import com.bykv.vk.openvk.api.proto.ValueSet;

/**
 * Stand-in for the ad SDK's holder of the empty value set.
 */
public class bk {

    public static final ValueSet l = new ValueSet() {
    };
}
