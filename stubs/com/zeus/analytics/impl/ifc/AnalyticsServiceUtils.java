package com.zeus.analytics.impl.ifc;

import android.text.TextUtils;

import com.zeus.analytics.impl.ifc.entity.PayEvent;
import com.zeus.config.api.ZeusConfig;

/**
 * Part of the replacement for the Zeus SDK (see ZeusSDK).
 */
public class AnalyticsServiceUtils {

    /**
     * True when the online parameter iap_event_limit, a price in fen, is set and the event's price
     * is above it.
     */
    public static boolean iapEventLimit(PayEvent payEvent) {
        String limit = ZeusConfig.getInstance().getString("iap_event_limit");
        return !TextUtils.isEmpty(limit) && payEvent.getPrice() > Integer.parseInt(limit);
    }
}
