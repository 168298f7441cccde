package com.zeus.core.impl;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zeus.analytics.impl.ifc.AnalyticsServiceAdapter;
import com.zeus.analytics.impl.ifc.ZeusAnalyticsManager;
import com.zeus.core.impl.base.PrivatePolicyCallback;
import com.zeus.core.impl.cache.ZeusCache;
import com.zeus.log.api.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Replacement for the Zeus SDK, which no registry serves. Its start reads the settings file
 * zeus_sdk.json of the app's assets (channel, debug flag, analytics params and the online
 * parameters, as there is no server here), notes the first launch, follows the activities and
 * starts the analytics services. Consent is given only through agreePrivacyPolicy.
 */
public class ZeusSDK {

    private static final String TAG = ZeusSDK.class.getName();
    private static final String SETTINGS_FILE = "zeus_sdk.json";
    private static final String AGREE_PRIVACY_POLICY = "zeus_agree_privacy_policy";
    private static final String FIRST_LAUNCHED_TIME = "zeus_first_launched_time";
    private static final String FIRST_PAY_TIME = "zeus_first_pay_time";
    private static final ZeusSDK sInstance = new ZeusSDK();
    private Application mApplication;
    private JSONObject mSettings;

    public static ZeusSDK getInstance() {
        return sInstance;
    }

    public void init(Application application) {
        mApplication = application;
        try (InputStream in = application.getAssets().open(SETTINGS_FILE)) {
            loadSettings(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot read " + SETTINGS_FILE, e);
        }
        LogUtils.i(TAG, "[zeus sdk init] channel=" + getChannelNameTag());
        if (getFirstLaunchedTime() <= 0) {
            ZeusCache.getInstance().saveLong(FIRST_LAUNCHED_TIME, System.currentTimeMillis());
        }
        ActivityLifecycleManager.getInstance().init(application);
        ZeusAnalyticsManager.init();
    }

    public void loadSettings(String json) throws JSONException {
        mSettings = new JSONObject(json);
    }

    public JSONObject getSettings() {
        return mSettings;
    }

    public Context getContext() {
        return mApplication;
    }

    public Application getApplication() {
        return mApplication;
    }

    public String getChannelNameTag() {
        return mSettings.optString("channel");
    }

    public boolean isDebugMode() {
        return mSettings.optBoolean("debug");
    }

    public boolean isAgreePrivacyPolicy() {
        return ZeusCache.getInstance().getBoolean(AGREE_PRIVACY_POLICY);
    }

    /**
     * What the privacy prompt calls when the user agrees.
     */
    public void agreePrivacyPolicy() {
        ZeusCache.getInstance().saveBoolean(AGREE_PRIVACY_POLICY, true);
        for (AnalyticsServiceAdapter service : ZeusAnalyticsManager.getServices()) {
            if (service instanceof PrivatePolicyCallback) {
                ((PrivatePolicyCallback) service).onPrivacyPolicyAgree();
            }
        }
    }

    public long getFirstLaunchedTime() {
        return ZeusCache.getInstance().getLong(FIRST_LAUNCHED_TIME);
    }

    public long getFirstPayTime() {
        return ZeusCache.getInstance().getLong(FIRST_PAY_TIME);
    }

    public void onPaySuccess() {
        if (getFirstPayTime() <= 0) {
            ZeusCache.getInstance().saveLong(FIRST_PAY_TIME, System.currentTimeMillis());
        }
    }

    /**
     * No OAID source on this machine.
     */
    public String getOID() {
        return "";
    }

    public void post(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
