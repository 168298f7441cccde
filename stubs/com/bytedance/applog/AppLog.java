package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

/**
 * Replacement for the AppLog analytics SDK, whose server is not here. It keeps its settings and,
 * once init ran, writes each event with its parameters to the Android log in place of the upload.
 * There is no OAID source on this machine, so the observer is only kept.
 */
public class AppLog {

    private static final String TAG = "AppLog";
    private static InitConfig sConfig;
    private static boolean sEncryptAndCompress;
    private static IOaidObserver sOaidObserver;

    public static void setEncryptAndCompress(boolean enable) {
        sEncryptAndCompress = enable;
    }

    public static void init(Context context, InitConfig config) {
        sConfig = config;
        Log.i(TAG, "init " + config + ",encryptAndCompress=" + sEncryptAndCompress);
    }

    public static void init(Context context, InitConfig config, Activity activity) {
        init(context, config);
    }

    public static void setOaidObserver(IOaidObserver observer) {
        sOaidObserver = observer;
    }

    public static void onEventV3(String event, JSONObject params) {
        if (sConfig != null) {
            Log.i(TAG, "onEventV3 " + event + " " + params);
        }
    }
}
