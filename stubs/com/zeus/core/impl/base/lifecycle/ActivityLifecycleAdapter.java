package com.zeus.core.impl.base.lifecycle;

/**
 * Part of the replacement for the Zeus SDK (see ZeusSDK): override what you need.
 */
public class ActivityLifecycleAdapter {

    public void onResume() {
    }

    public void onStop() {
    }
}
