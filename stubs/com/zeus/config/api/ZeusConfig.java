package com.zeus.config.api;

import com.zeus.core.impl.ZeusSDK;

/**
 * Part of the replacement for the Zeus SDK (see ZeusSDK): the online parameters. There is no
 * server here, so they come from the settings file's "online_params".
 */
public class ZeusConfig {

    private static final ZeusConfig sInstance = new ZeusConfig();

    public static ZeusConfig getInstance() {
        return sInstance;
    }

    public String getString(String key) {
        return ZeusSDK.getInstance().getSettings().optJSONObject("online_params").optString(key);
    }
}
