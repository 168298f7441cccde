/*
 * Application entry class whose onCreate only runs the ZeusApplication startup and adds no setup
 * of its own.
 */
package com.welsatec.hotel;

import com.zeus.core.api.base.ZeusApplication;

public class WelsatecApplication extends ZeusApplication {

    private static final String TAG = WelsatecApplication.class.getCanonicalName();

    @Override
    public void onCreate() {
        super.onCreate();
   }
}
