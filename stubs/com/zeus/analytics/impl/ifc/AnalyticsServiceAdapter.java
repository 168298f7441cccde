package com.zeus.analytics.impl.ifc;

import com.zeus.analytics.impl.ifc.entity.AdEvent;
import com.zeus.analytics.impl.ifc.entity.LoginEvent;
import com.zeus.analytics.impl.ifc.entity.PayEvent;

/**
 * Part of the replacement for the Zeus SDK (see ZeusSDK): an analytics service; what it does not
 * override does nothing.
 */
public abstract class AnalyticsServiceAdapter {

    public abstract AnalyticsChannel getAnalyticsChannel();

    public void init() {
    }

    public void loginEvent(LoginEvent loginEvent) {
    }

    public void payEvent(PayEvent payEvent) {
    }

    public void adEvent(AdEvent adEvent) {
    }

    public void customEvent(String eventName) {
    }

    public void destroy() {
    }
}
