package com.zeus.analytics.api;

import com.zeus.analytics.impl.ifc.AnalyticsServiceAdapter;
import com.zeus.analytics.impl.ifc.ZeusAnalyticsManager;
import com.zeus.analytics.impl.ifc.entity.AdEvent;
import com.zeus.analytics.impl.ifc.entity.LoginEvent;
import com.zeus.analytics.impl.ifc.entity.PayEvent;
import com.zeus.core.impl.ZeusSDK;

/**
 * Part of the replacement for the Zeus SDK (see ZeusSDK): hands each event to every started
 * analytics service.
 */
public class ZeusAnalytics {

    private static final ZeusAnalytics sInstance = new ZeusAnalytics();

    public static ZeusAnalytics getInstance() {
        return sInstance;
    }

    public void loginEvent(LoginEvent loginEvent) {
        for (AnalyticsServiceAdapter service : ZeusAnalyticsManager.getServices()) {
            service.loginEvent(loginEvent);
        }
    }

    public void payEvent(PayEvent payEvent) {
        if ("channel_pay_success".equals(payEvent.getPayEvent())) {
            ZeusSDK.getInstance().onPaySuccess();
        }
        for (AnalyticsServiceAdapter service : ZeusAnalyticsManager.getServices()) {
            service.payEvent(payEvent);
        }
    }

    public void adEvent(AdEvent adEvent) {
        for (AnalyticsServiceAdapter service : ZeusAnalyticsManager.getServices()) {
            service.adEvent(adEvent);
        }
    }

    public void customEvent(String eventName) {
        for (AnalyticsServiceAdapter service : ZeusAnalyticsManager.getServices()) {
            service.customEvent(eventName);
        }
    }
}
