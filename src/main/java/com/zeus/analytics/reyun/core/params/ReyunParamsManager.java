package com.zeus.analytics.reyun.core.params;

import android.content.Context;

import com.zeus.analytics.impl.core.utils.AnalyticsParamsUtils;
import com.zeus.analytics.impl.ifc.entity.AnalyticsParams;

import java.util.Map;

/**
 * Holds the parameters of the "reyun" analytics entry, read from the shared analytics parameter
 * source.
 */
public class ReyunParamsManager {

    private static final String ZEUS_ANALYTICS_PARAMS = "reyun";

    private static Map<String, String> sAnalyticsParams;

    public static void initAnalyticsParams(Context context) {
        sAnalyticsParams = AnalyticsParamsUtils.getParams(ZEUS_ANALYTICS_PARAMS);
    }

    public static AnalyticsParams getAnalyticsParams() {
        return sAnalyticsParams != null ? new AnalyticsParams(sAnalyticsParams) : null;
    }
}
