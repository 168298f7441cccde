package com.reyun.tracking.sdk;

import android.app.Application;
import android.util.Log;

import java.util.Arrays;
import java.util.UUID;

/**
 * Replacement for the Reyun Tracking SDK, whose server is not here. After initWithKeyAndChannelId
 * it writes each call and its arguments to the Android log in place of the upload; exitSdk ends
 * that state. The device id is made at init.
 */
public class Tracking {

    private static final String TAG = "Tracking";
    private static boolean sDebugMode;
    private static String sDeviceId;

    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    public static void initWithKeyAndChannelId(Application application, InitParameters parameters) {
        sDeviceId = UUID.randomUUID().toString();
        log("initWithKeyAndChannelId", parameters.appKey, parameters.channelId, parameters.oaid, sDebugMode);
    }

    public static String getDeviceId() {
        return sDeviceId != null ? sDeviceId : "unknown";
    }

    public static void setRegisterWithAccountID(String accountId) {
        log("setRegisterWithAccountID", accountId);
    }

    public static void setLoginSuccessBusiness(String accountId) {
        log("setLoginSuccessBusiness", accountId);
    }

    public static void setPaymentStart(String orderId, String payType, String currency, float amount) {
        log("setPaymentStart", orderId, payType, currency, amount);
    }

    public static void setPayment(String orderId, String payType, String currency, float amount) {
        log("setPayment", orderId, payType, currency, amount);
    }

    public static void setEvent(String eventName) {
        log("setEvent", eventName);
    }

    public static void setAdShow(String platform, String adId, String isSuccess) {
        log("setAdShow", platform, adId, isSuccess);
    }

    public static void setAdClick(String platform, String adId) {
        log("setAdClick", platform, adId);
    }

    public static void setPageDuration(String pageId, long duration) {
        log("setPageDuration", pageId, duration);
    }

    public static void exitSdk() {
        log("exitSdk");
        sDeviceId = null;
    }

    private static void log(String call, Object... args) {
        if (sDeviceId != null) {
            Log.i(TAG, call + " " + Arrays.toString(args));
        }
    }
}
