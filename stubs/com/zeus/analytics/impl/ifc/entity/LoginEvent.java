package com.zeus.analytics.impl.ifc.entity;

/**
 * Part of the replacement for the Zeus SDK (see ZeusSDK): a login, e.g. login_success.
 */
public class LoginEvent {

    private final String event;
    private final String userId;

    public LoginEvent(String event, String userId) {
        this.event = event;
        this.userId = userId;
    }

    public String getEvent() {
        return event;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return "LoginEvent{event=" + event + ",userId=" + userId + "}";
    }
}
