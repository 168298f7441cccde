package com.zeus.analytics.impl.ifc;

/**
 * Part of the replacement for the Zeus SDK (see ZeusSDK): each analytics channel with the class
 * of its service, which the start creates when the plug-in is there.
 */
public enum AnalyticsChannel {
    CSJACTION("com.zeus.analytics.csj.CsjActionAnalyticsService"),
    REYUN("com.zeus.analytics.reyun.ReyunAnalyticsService");

    final String serviceClassName;

    AnalyticsChannel(String serviceClassName) {
        this.serviceClassName = serviceClassName;
    }
}
