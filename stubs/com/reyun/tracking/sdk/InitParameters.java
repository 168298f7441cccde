package com.reyun.tracking.sdk;

/**
 * Part of the replacement for the Reyun Tracking SDK (see Tracking): what it starts with.
 */
public class InitParameters {

    public String appKey;
    public String channelId;
    public String oaid;
}
