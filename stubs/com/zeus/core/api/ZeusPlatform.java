package com.zeus.core.api;

import android.app.Activity;

import com.zeus.core.impl.ActivityLifecycleManager;

/**
 * Part of the replacement for the Zeus SDK (see ZeusSDK): the platform's current activity.
 */
public class ZeusPlatform {

    private static final ZeusPlatform sInstance = new ZeusPlatform();

    public static ZeusPlatform getInstance() {
        return sInstance;
    }

    public Activity getActivity() {
        return ActivityLifecycleManager.getInstance().getActivity();
    }
}
