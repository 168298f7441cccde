/*
 * init loads the Reyun app key through ReyunParamsManager and caches it. It also registers an
 * activity lifecycle listener that reports page stay time, then calls onPrivacyPolicyAgree to
 * decide whether to start Tracking now. initReyunAnalytics is the single start path and sets
 * mInit, and every reporting method checks mInit before calling Tracking. customEvent can start
 * the SDK in delayed mode, and destroy clears mInit after exiting the SDK. The paths share mInit,
 * mAppKey, mUserId and the resume timestamp.
 */
package com.zeus.analytics.reyun;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.reyun.tracking.sdk.InitParameters;
import com.reyun.tracking.sdk.Tracking;
import com.zeus.analytics.api.ZeusAnalytics;
import com.zeus.analytics.impl.ifc.AnalyticsChannel;
import com.zeus.analytics.impl.ifc.AnalyticsServiceAdapter;
import com.zeus.analytics.impl.ifc.AnalyticsServiceUtils;
import com.zeus.analytics.impl.ifc.ZeusAnalyticsManager;
import com.zeus.analytics.impl.ifc.entity.AdEvent;
import com.zeus.analytics.impl.ifc.entity.AnalyticsParams;
import com.zeus.analytics.impl.ifc.entity.LoginEvent;
import com.zeus.analytics.impl.ifc.entity.PayEvent;
import com.zeus.analytics.reyun.core.params.ReyunParamsManager;
import com.zeus.core.api.ZeusPlatform;
import com.zeus.core.impl.ActivityLifecycleManager;
import com.zeus.core.impl.DebugLogManager;
import com.zeus.core.impl.ZeusSDK;
import com.zeus.core.impl.base.LogResult;
import com.zeus.core.impl.base.PrivatePolicyCallback;
import com.zeus.core.impl.base.lifecycle.ActivityLifecycleAdapter;
import com.zeus.core.impl.cache.ZeusCache;
import com.zeus.log.api.LogUtils;

/**
 * @desc:热云服务
 * Starts Reyun Tracking once consent is given. In delayed mode it waits until a cached flag or
 * a trigger custom event allows it. Events that arrive before start are dropped, except the
 * login user id, which is held and replayed.
 */
public class ReyunAnalyticsService extends AnalyticsServiceAdapter implements PrivatePolicyCallback {

    private static final String TAG = ReyunAnalyticsService.class.getName();
    /**
     * Key in the parameter map that holds the app key.
     */
    private static final String REYUN_APP_KEY = "appKey";
    private boolean mInit = false;
    private String mAppKey;
    /**
     * Time of the last onResume, used by the onStop handler to compute how long the page was
     * shown.
     */
    private long mTimeMillis;
    /**
     * Cache keys for the app key saved by init and for the device id saved a few seconds after
     * start.
     */
    private static final String ZEUS_REYUN_APP_KEY = "zeus_reyun_appKey";
    private static final String ZEUS_REYUN_DEVICE_ID = "zeus_reyun_deviceId";
    /**
     * Cache flag set once Tracking has started; in delayed mode it lets later launches start at
     * once.
     */
    private static final String ZEUS_REYUN_INIT = "zeus_reyun_init";
    /**
     * User id from a login that arrived before start; initReyunAnalytics replays it.
     */
    private String mUserId;

    @Override
    public AnalyticsChannel getAnalyticsChannel() {
        return AnalyticsChannel.REYUN;
    }

    @Override
    public void init() {
        //记录日志
        DebugLogManager.log(getAnalyticsChannel(), LogResult.UNKNOWN, "正在初始化...");

        Context context = ZeusSDK.getInstance().getContext();
        ReyunParamsManager.initAnalyticsParams(context);
        AnalyticsParams analyticsParams = ReyunParamsManager.getAnalyticsParams();
        if (analyticsParams != null) {
            LogUtils.d(TAG, "[reyun analytics service init]");
            mAppKey = analyticsParams.getString(REYUN_APP_KEY);
            // Only a non-empty key is cached; mAppKey itself keeps whatever the parameters held.
            if (!TextUtils.isEmpty(mAppKey)) {
                ZeusCache.getInstance().saveString(ZEUS_REYUN_APP_KEY, mAppKey);
            }

            ActivityLifecycleManager.getInstance().addActivityLifecycleListener(new ActivityLifecycleAdapter() {
                @Override
                public void onResume() {
                    mTimeMillis = System.currentTimeMillis();
                }

                @Override
                public void onStop() {
                    // Duration in milliseconds since the last resume: a resume at 10000 and a stop
                    // at 12500 gives 2500. It is reported under the current Activity's class name
                    // only when Tracking has started.
                    long duration = System.currentTimeMillis() - mTimeMillis;
                    if (duration > 0) {
                        if (mInit) {
                            //上报当前页面的停留时长(毫秒)
                            Activity activity = ZeusPlatform.getInstance().getActivity();
                            if (activity != null) {
                                String activityId = activity.getComponentName().getClassName();
                                LogUtils.d(TAG, "[reyun setPageDuration] " + activityId + ":" + duration);
                                Tracking.setPageDuration(activityId, duration);
                            }
                        }
                    }
                }
            });

            // Starting goes through here so that the consent and delayed-start rules apply in one
            // place; init itself never sets mInit.
            onPrivacyPolicyAgree();
        } else {
            LogUtils.w(TAG, "[reyun analytics service init failed] params is null.");
            DebugLogManager.log(getAnalyticsChannel(), LogResult.ERROR, "热云参数为空");
        }
    }

    @Override
    public void onPrivacyPolicyAgree() {
        // Does nothing once started or without consent.
        if (mInit) {
            return;
        }

        if (!ZeusSDK.getInstance().isAgreePrivacyPolicy()) {
            return;
        }

        // In delayed mode, a cached ZEUS_REYUN_INIT flag from an earlier start lets Tracking start
        // immediately. Otherwise the delay is reported and startup waits for a trigger event in
        // customEvent.
        boolean delay_init = ZeusAnalyticsManager.isSupportDelayInit();
        LogUtils.i(TAG, "[reyun analytics service init] supportDelayInit=" + delay_init);
        if (delay_init) {
            boolean init = ZeusCache.getInstance().getBoolean(ZEUS_REYUN_INIT);
            if (init) {
                initReyunAnalytics(mAppKey);
            } else {
                LogUtils.w(TAG, "[reyun analytics service init delay] ");
                ZeusAnalyticsManager.uploadInitDelayActivateInfo("", mAppKey);
            }
        } else {
            initReyunAnalytics(mAppKey);
        }
    }

    /**
     * Starts Tracking with the app key, the channel tag and the OAID when known. It then sets
     * mInit, caches the started flag, reports the start and schedules a 'reyun_init' custom event
     * one second later.
     */
    private void initReyunAnalytics(String appKey) {
        Application application = ZeusSDK.getInstance().getApplication();
        LogUtils.i(TAG, "[reyun analytics sdk init] appKey=" + appKey);
        //设置SDK调试模式
        Tracking.setDebugMode(ZeusSDK.getInstance().isDebugMode());

        InitParameters initParameters = new InitParameters();
        initParameters.appKey = appKey;
        initParameters.channelId = ZeusSDK.getInstance().getChannelNameTag();
        //oaid信息
        String oaid = ZeusSDK.getInstance().getOID();
        if (!TextUtils.isEmpty(oaid)) {
            initParameters.oaid = oaid;
        }

        Tracking.initWithKeyAndChannelId(application, initParameters);
        saveDeviceId();
        mInit = true;
        DebugLogManager.log(getAnalyticsChannel(), LogResult.OK, "初始化完成");
        ZeusCache.getInstance().saveBoolean(ZEUS_REYUN_INIT, true);

        ZeusAnalyticsManager.uploadInitDelayStartInitInfo("", mAppKey);

        ZeusSDK.getInstance().post(new Runnable() {
            @Override
            public void run() {
                ZeusAnalytics.getInstance().customEvent("reyun_init");
            }
        }, 1000L);

        // A user id that loginEvent held before start is sent now, so an early login still reaches
        // Tracking.
        if (!TextUtils.isEmpty(mUserId)) {
            register(mUserId);
            login(mUserId);
        }
    }

    /**
     * Reads the Tracking device id five seconds after start and caches it under
     * ZEUS_REYUN_DEVICE_ID.
     */
    private void saveDeviceId() {
        ZeusSDK.getInstance().post(new Runnable() {
            @Override
            public void run() {
                //只保存不为空且不为"unknown"的deviceId
                String deviceId = Tracking.getDeviceId();
                LogUtils.d(TAG, "[reyun deviceId] " + deviceId);
                if (!TextUtils.isEmpty(deviceId) && !deviceId.equals("unknown")) {
                    ZeusCache.getInstance().saveString(ZEUS_REYUN_DEVICE_ID, deviceId);
                }
            }
        }, 5 * 1000L);
    }

    @Override
    public void loginEvent(LoginEvent loginEvent) {
        if (loginEvent != null) {
            String event = loginEvent.getEvent();
            // Before start, only the user id is kept, replacing any earlier one, and the call
            // returns.
            if ("login_success".equals(event)) {
                LogUtils.d(TAG, "[reyun loginEvent] " + loginEvent);
                String userId = loginEvent.getUserId();
                LogUtils.d(TAG, "[reyun analytics loginEvent] userId=" + userId);
                if (!mInit) {
                    mUserId = userId;
                    LogUtils.e(TAG, "[reyun analytics setLoginSuccessBusiness]  reyun not init");
                    return;
                }

                register(userId);
                login(userId);
            }
        }
    }

    /**
     * Registration is sent once per cache lifetime, guarded by the
     * 'reyun_setRegisterWithAccountID' flag; login is sent on every call.
     */
    private void register(String userId) {
        boolean record = ZeusCache.getInstance().getBoolean("reyun_setRegisterWithAccountID");
        if (!record) {
            LogUtils.d(TAG, "[reyun analytics setRegisterWithAccountID] ");
            Tracking.setRegisterWithAccountID(userId);
            ZeusCache.getInstance().saveBoolean("reyun_setRegisterWithAccountID", true);
        }
    }

    private void login(String userId) {
        LogUtils.d(TAG, "[reyun analytics setLoginSuccessBusiness] ");
        Tracking.setLoginSuccessBusiness(userId);
    }

    @Override
    public void payEvent(PayEvent payEvent) {
        if (payEvent != null) {
            String event = payEvent.getPayEvent();
            // 'channel_call_pay' reports a payment start, and 'channel_pay_success' reports a
            // completed payment only when iapEventLimit does not hold it back. Price is divided by
            // 100.0f, so 1999 gives 19.99 yuan. Both branches log first, then drop the event if
            // Tracking has not started.
            if ("channel_call_pay".equals(event)) {
                LogUtils.d(TAG, "[reyun payEvent] " + payEvent);
                String orderId = payEvent.getZeusOrderId();
                String payPlatform = payEvent.getPayPlatform();
                //货币类型,三位大写字母
                String currencyType = "CNY";
                //支付金额,单位为元,可精确到分
                float currencyAmount = payEvent.getPrice() / 100.0f;
                LogUtils.d(TAG, "[zeus reyun analytics onPurchase] orderId=" + orderId + ",payPlat=" + payPlatform + ",currency=" + currencyType + ",money=" + currencyAmount);
                if (!mInit) {
                    LogUtils.e(TAG, "[reyun analytics setPaymentStart]  reyun not init");
                    return;
                }

                Tracking.setPaymentStart(orderId, payPlatform, currencyType, currencyAmount);
            } else if ("channel_pay_success".equals(event)) {
                if (!AnalyticsServiceUtils.iapEventLimit(payEvent)) {
                    LogUtils.i(TAG, "[reyun payEvent] " + payEvent);
                    String orderId = payEvent.getZeusOrderId();
                    String payPlatform = payEvent.getPayPlatform();
                    //货币类型,三位大写字母
                    String currencyType = "CNY";
                    //支付金额,单位为元,可精确到分
                    float currencyAmount = payEvent.getPrice() / 100.0f;
                    LogUtils.d(TAG, "[zeus reyun analytics onStartPay] orderId=" + orderId + ",payPlat=" + payPlatform + ",currency=" + currencyType + ",money=" + currencyAmount);
                    if (!mInit) {
                        LogUtils.e(TAG, "[reyun analytics setPayment]  reyun not init");
                        return;
                    }

                    LogUtils.d(TAG, "[reyun analytics setPayment] ");
                    Tracking.setPayment(orderId, payPlatform, currencyType, currencyAmount);
                }
            }
        }
    }

    @Override
    public void customEvent(String eventName) {
        LogUtils.d(TAG, "[reyun customEvent] " + eventName);

        // A call before start may itself be the trigger: with consent, if isDelayInitStartInit
        // accepts this event name, Tracking starts here and the same event is then reported below.
        if (!mInit) {
            if (ZeusSDK.getInstance().isAgreePrivacyPolicy()) {
                if (ZeusAnalyticsManager.isDelayInitStartInit(eventName)) {
                    initReyunAnalytics(mAppKey);
                }
            }
        }

        //自定义事件
        if (!mInit) {
            LogUtils.e(TAG, "[reyun analytics setEvent]  reyun not init");
            return;
        }

        LogUtils.d(TAG, "[reyun setEvent] " + eventName);
        Tracking.setEvent(eventName);
    }

    @Override
    public void adEvent(AdEvent adEvent) {
        if (adEvent != null) {
            // The platform falls back from the source platform to the ad platform, then to
            // 'unknown'.
            String platform = adEvent.getAdSourcePlat();
            if (TextUtils.isEmpty(platform)) {
                platform = adEvent.getAdPlat();
            }

            if (TextUtils.isEmpty(platform)) {
                platform = "unknown";
            }

            // The position id falls back from the extra position id to the position id, then to
            // 'unknown'.
            String adPosId = adEvent.getAdExtraPosId();
            if (TextUtils.isEmpty(adPosId)) {
                adPosId = adEvent.getAdPosId();
            }

            if (TextUtils.isEmpty(adPosId)) {
                adPosId = "unknown";
            }

            String event = adEvent.getAdEvent();
            if ("show_ad".equals(event)) {
                //统计广告展示
                LogUtils.d(TAG, "[reyun adEvent] " + adEvent);
                if (!mInit) {
                    LogUtils.e(TAG, "[reyun analytics setAdShow]  reyun not init");
                    return;
                }

                LogUtils.d(TAG, "[reyun setAdShow] ");
                // The third argument is always the constant '1'.
                Tracking.setAdShow(platform, adPosId, "1");
            } else if ("click_ad".equals(event)) {
                //统计广告点击
                LogUtils.d(TAG, "[reyun adEvent] " + adEvent);
                if (!mInit) {
                    LogUtils.e(TAG, "[reyun analytics setAdClick]  reyun not init");
                    return;
                }

                LogUtils.d(TAG, "[reyun setAdClick] ");
                Tracking.setAdClick(platform, adPosId);
            }
        }
    }

    @Override
    public void destroy() {
        // Only a started SDK is exited; clearing mInit lets a later onPrivacyPolicyAgree or
        // trigger event start it again.
        if (mInit) {
            mInit = false;
            Tracking.exitSdk();
        }
    }
}
