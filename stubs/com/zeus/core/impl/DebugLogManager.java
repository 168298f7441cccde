package com.zeus.core.impl;

import com.zeus.analytics.impl.ifc.AnalyticsChannel;
import com.zeus.core.impl.base.LogResult;
import com.zeus.log.api.LogUtils;

/**
 * Part of the replacement for the Zeus SDK (see ZeusSDK): one log line for each step of a channel.
 */
public class DebugLogManager {

    public static void log(AnalyticsChannel channel, LogResult result, String msg) {
        LogUtils.d("DebugLogManager", channel + " " + result + " " + msg);
    }
}
