/*
 * Holds the 'csjaction' analytics parameters as a static map: initAnalyticsParams loads them and
 * getAnalyticsParams wraps them for callers.
 */
package com.zeus.analytics.csj.core.params;

import android.content.Context;

import com.zeus.analytics.impl.core.utils.AnalyticsParamsUtils;
import com.zeus.analytics.impl.ifc.entity.AnalyticsParams;

import java.util.Map;

public class CsjParamsManager {

    private static final String TAG = CsjParamsManager.class.getName();
    private static final String ZEUS_ANALYTICS_PARAMS = "csjaction";

    /**
     * Null until initAnalyticsParams runs, or when the loader returns null; each load replaces the
     * previous map.
     */
    private static Map<String, String> sAnalyticsParams;

    /**
     * The context argument is not used.
     */
    public static void initAnalyticsParams(Context context) {
        sAnalyticsParams = AnalyticsParamsUtils.getParams(ZEUS_ANALYTICS_PARAMS);
    }

    public static AnalyticsParams getAnalyticsParams() {
        // Returns a new wrapper on each call, or null when nothing was loaded.
        return sAnalyticsParams != null ? new AnalyticsParams(sAnalyticsParams) : null;
    }
}
