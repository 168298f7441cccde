package com.zeus.core.api.base;

import android.app.Application;

import com.zeus.core.impl.ZeusSDK;

/**
 * Part of the replacement for the Zeus SDK (see ZeusSDK): the application that starts it.
 */
public class ZeusApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ZeusSDK.getInstance().init(this);
    }
}
