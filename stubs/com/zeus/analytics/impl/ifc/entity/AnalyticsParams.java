package com.zeus.analytics.impl.ifc.entity;

import java.util.Map;

/**
 * Part of the replacement for the Zeus SDK (see ZeusSDK): one channel's analytics params.
 */
public class AnalyticsParams {

    private final Map<String, String> mParams;

    public AnalyticsParams(Map<String, String> params) {
        mParams = params;
    }

    public String getString(String key) {
        return mParams.get(key);
    }
}
