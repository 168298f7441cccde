package com.zeus.analytics.impl.core.utils;

import com.zeus.core.impl.ZeusSDK;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Part of the replacement for the Zeus SDK (see ZeusSDK): the analytics params of the settings
 * file.
 */
public class AnalyticsParamsUtils {

    /**
     * The entry of that name, or null when the settings have none.
     */
    public static Map<String, String> getParams(String name) {
        JSONObject all = ZeusSDK.getInstance().getSettings().optJSONObject("analytics_params");
        JSONObject entry = all != null ? all.optJSONObject(name) : null;
        if (entry == null) {
            return null;
        }
        Map<String, String> params = new HashMap<>();
        for (Iterator<String> keys = entry.keys(); keys.hasNext(); ) {
            String key = keys.next();
            params.put(key, entry.optString(key));
        }
        return params;
    }
}
