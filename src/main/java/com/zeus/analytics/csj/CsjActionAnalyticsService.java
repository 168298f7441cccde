/*
 * Forwards the SDK's analytics events to the ByteDance AppLog SDK once the user has agreed to the
 * privacy policy. init, which onPrivacyPolicyAgree also reaches, loads the 'csjaction' parameters
 * through CsjParamsManager. It then builds an InitConfig from the app id and channel tag and
 * starts AppLog at most once, guarded by mInit. After start, login successes go to
 * GameReportHelper as a register event (once per cache) and a login event. Qualifying pay
 * successes become purchase events. Ad shows and clicks are sent both as 'ad_show'/'ad_click'
 * AppLog events and as WhalerGameHelper ad calls.
 */
package com.zeus.analytics.csj;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.IOaidObserver;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.game.GameReportHelper;
import com.bytedance.applog.game.WhalerGameHelper;
import com.zeus.analytics.csj.core.params.CsjParamsManager;
import com.zeus.analytics.impl.ifc.AnalyticsChannel;
import com.zeus.analytics.impl.ifc.AnalyticsServiceAdapter;
import com.zeus.analytics.impl.ifc.AnalyticsServiceUtils;
import com.zeus.analytics.impl.ifc.entity.AdEvent;
import com.zeus.analytics.impl.ifc.entity.AnalyticsParams;
import com.zeus.analytics.impl.ifc.entity.LoginEvent;
import com.zeus.analytics.impl.ifc.entity.PayEvent;
import com.zeus.config.api.ZeusConfig;
import com.zeus.core.api.ZeusPlatform;
import com.zeus.core.impl.DebugLogManager;
import com.zeus.core.impl.ZeusSDK;
import com.zeus.core.impl.base.LogResult;
import com.zeus.core.impl.base.PrivatePolicyCallback;
import com.zeus.core.impl.cache.ZeusCache;
import com.zeus.core.impl.utils.DateUtils;
import com.zeus.log.api.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CsjActionAnalyticsService extends AnalyticsServiceAdapter implements PrivatePolicyCallback {

    private static final String TAG = CsjActionAnalyticsService.class.getName();
    /**
     * Key in the loaded parameter map whose value becomes the InitConfig app id.
     */
    private static final String CSJ_APP_ID = "appId";
    /**
     * Set only after AppLog.init runs with non-null parameters; it stays false when parameters are
     * missing, so a later init call tries again.
     */
    private boolean mInit;

    @Override
    public AnalyticsChannel getAnalyticsChannel() {
        return AnalyticsChannel.CSJACTION;
    }

    @Override
    public void onPrivacyPolicyAgree() {
        // Consent may arrive after an earlier init call that returned early; calling init here
        // starts the SDK then, and mInit stops a second start.
        init();
    }

    @Override
    public void init() {
        // Both guards return before any SDK work: without consent nothing is read or started, and
        // once started a repeated call does nothing.
        if (!ZeusSDK.getInstance().isAgreePrivacyPolicy()) {
            return;
        }

        if (mInit) {
            return;
        }

        DebugLogManager.log(getAnalyticsChannel(), LogResult.UNKNOWN, "正在初始化...");
        LogUtils.i(TAG, "[csj action analytics service init] ");
        Context context = ZeusSDK.getInstance().getContext();
        //初始化sdk参数
        CsjParamsManager.initAnalyticsParams(context);
        // Parameters are reloaded on every attempt, so a call made after the config is available
        // can succeed where an earlier one found null.
        AnalyticsParams analyticsParams = CsjParamsManager.getAnalyticsParams();
        if (analyticsParams != null) {
            String appId = analyticsParams.getString(CSJ_APP_ID);
            LogUtils.i(TAG, "[csj action analytics sdk init] appId=" + appId);
            InitConfig config = new InitConfig(appId, ZeusSDK.getInstance().getChannelNameTag());
            config.setUriConfig(0);
            config.setImeiEnable(true);
            config.setAutoTrackEnabled(true);
            // SDK logging follows debug mode, while encryption and compression of uploads are
            // switched on only outside debug mode; the two settings are always opposite.
            config.setLogEnable(ZeusSDK.getInstance().isDebugMode());
            AppLog.setEncryptAndCompress(!ZeusSDK.getInstance().isDebugMode());
            config.setEnablePlay(true);

            // When an Activity is already available it is handed to AppLog.init; otherwise the
            // context-only overload is used.
            Activity activity = ZeusPlatform.getInstance().getActivity();
            if (activity != null) {
                AppLog.init(context, config, activity);
            } else {
                AppLog.init(context, config);
            }
            DebugLogManager.log(getAnalyticsChannel(), LogResult.OK, "初始化完成");
            mInit = true;

            //获取OAID
            AppLog.setOaidObserver(new IOaidObserver() {
                @Override
                public void onOaidLoaded(Oaid oaid) {
                    // The observer only logs the loaded OAID; a null result is ignored.
                    if (null != oaid) {
                        //oaid值获取成功
                        LogUtils.i(TAG, "[csj action analytics onOaidLoaded] " + oaid.id);
                    }
                }
            });
        } else {
            // Without parameters mInit stays false, and the failure is recorded both in the log
            // and in the debug log manager.
            LogUtils.w(TAG, "[csj action analytics service init failed] params is null.");
            DebugLogManager.log(getAnalyticsChannel(), LogResult.ERROR, "头条投放参数为空");
        }
    }

    @Override
    public void loginEvent(LoginEvent loginEvent) {
        // Only 'login_success' is reported. The register event goes out once, guarded by the
        // 'csj_onEventRegister' flag saved in ZeusCache after the first call. The login event is
        // sent on every success with an empty method string.
        if (loginEvent != null) {
            String ev = loginEvent.getEvent();
            if ("login_success".equals(ev)) {
                LogUtils.i(TAG, "[csj loginEvent] " + loginEvent);
                boolean record = ZeusCache.getInstance().getBoolean("csj_onEventRegister");
                if (!record) {
                    LogUtils.i(TAG, "[csj onEventRegister] ");
                    GameReportHelper.onEventRegister(ZeusSDK.getInstance().getChannelNameTag(), true);
                    ZeusCache.getInstance().saveBoolean("csj_onEventRegister", true);
                }

                GameReportHelper.onEventLogin("", true);
            }
        }
    }

    @Override
    public void payEvent(PayEvent payEvent) {
        if (payEvent != null) {
            String ev = payEvent.getPayEvent();
            // Only pay successes that AnalyticsServiceUtils.iapEventLimit does not hold back are
            // reported.
            if ("channel_pay_success".equals(ev) && !AnalyticsServiceUtils.iapEventLimit(payEvent)) {
                Context context = ZeusSDK.getInstance().getContext();
                // 'iap_event_pkg' is a comma-separated list of package names from config. The
                // purchase is dropped when the running package is in the list, both first-launch
                // and first-pay times are known, and they fall on different calendar days. For
                // example, launching on one day and first paying the next gives two different
                // dates and an early return.
                String iapEventPkg = ZeusConfig.getInstance().getString("iap_event_pkg");
                LogUtils.d(TAG, "[iap_event_pkg] " + iapEventPkg);
                if (!TextUtils.isEmpty(iapEventPkg)) {
                    String[] pkgs = iapEventPkg.split(",");
                    for (String pkg : pkgs) {
                        if (!TextUtils.isEmpty(pkg) && context != null && pkg.equals(context.getPackageName())) {
                            LogUtils.d(TAG, "[pkg] " + pkg);
                            long firstLaunchedTime = ZeusSDK.getInstance().getFirstLaunchedTime();
                            long firstPayTime = ZeusSDK.getInstance().getFirstPayTime();
                            if (firstLaunchedTime > 0 && firstPayTime > 0) {
                                int activateDate = DateUtils.getDateOfYearMonthDay(firstLaunchedTime);
                                LogUtils.d(TAG, "[active date] " + activateDate);
                                int firstPayDate = DateUtils.getDateOfYearMonthDay(firstPayTime);
                                LogUtils.d(TAG, "[first pay date] " + firstPayDate);
                                //列表中的包只上报激活当天的首次付费
                                if (activateDate > 0 && firstPayDate > 0 && activateDate != firstPayDate) {
                                    return;
                                }
                            }
                        }
                    }
                }

                LogUtils.i(TAG, "[csj payEvent] " + payEvent);
                String productCategory = payEvent.getProductCategory();
                String productName = payEvent.getProductName();
                String productId = payEvent.getProductId();
                String payPlatform = payEvent.getPayPlatform();
                // currency only appears in the log line; the SDK call receives the '¥' income type
                // instead.
                String currency = "CNY";
                String incomeType = "¥";
                // Price is divided by 100 with integer division, so a price of 1999 reports 19 and
                // any price under 100 reports 0.
                int grossRevenue = payEvent.getPrice() / 100;
                // The product name stands in for an empty category.
                if (TextUtils.isEmpty(productCategory)) {
                    productCategory = productName;
                }
                LogUtils.i(TAG, "[zeus csj analytics onPurchase] productCategory=" + productCategory + ",productName=" + productName + ",productId=" + productId + ",payPlat=" + payPlatform + ",currency=" + currency + ",money=" + grossRevenue);
                // Quantity is fixed at 1 and the success flag at true.
                GameReportHelper.onEventPurchase(productCategory, productName, productId, 1, payPlatform, incomeType, true, grossRevenue);
            }
        }
    }

    @Override
    public void adEvent(AdEvent adEvent) {
        if (adEvent != null) {
            String adEventStr = adEvent.getAdEvent();
            // Only 'show_ad' and 'click_ad' are handled. The platform falls back from the ad
            // source platform to the ad platform and then to 'unknown'.
            if ("show_ad".equals(adEventStr) || "click_ad".equals(adEventStr)) {
                LogUtils.i(TAG, "[csj adEvent] " + adEvent);
                String ad_style = adEvent.getAdType();
                String ad_platform = adEvent.getAdSourcePlat();
                if (TextUtils.isEmpty(ad_platform)) {
                    ad_platform = adEvent.getAdPlat();
                }
                if (TextUtils.isEmpty(ad_platform)) {
                    ad_platform = "unknown";
                }

                // The event name becomes 'ad_show' or 'ad_click'.
                String eventName = "ad_";
                if ("show_ad".equals(adEventStr)) {
                    eventName += "show";
                } else {
                    eventName += "click";
                }

                Map<String, Object> extraParams = new HashMap<>();
                extraParams.put("ad_platform", ad_platform);

                extraParams.put("ad_type", ad_style);

                // Maps the ad type onto a coarser category: 'rewardVideo' becomes 'video' and
                // 'nativeBanner' becomes 'native'. An unlisted type is passed on unchanged.
                String real_ad_type = ad_style;

                if ("banner".equals(ad_style)) {
                    real_ad_type = "banner";
                } else if ("video".equals(ad_style) || "rewardVideo".equals(ad_style)) {
                    real_ad_type = "video";
                } else if ("splash".equals(ad_style)) {
                    real_ad_type = "splash";
                } else if ("native".equals(ad_style) || "nativeInterstitial".equals(ad_style) || "rewardNativeInterstitial".equals(ad_style) || "nativeBanner".equals(ad_style)) {
                    real_ad_type = "native";
                } else if ("interstitial".equals(ad_style) || "rewardInterstitial".equals(ad_style)) {
                    real_ad_type = "interstitial";
                } else if ("interstitialVideo".equals(ad_style)) {
                    real_ad_type = "interstitialVideo";
                }

                extraParams.put("real_ad_type", real_ad_type);

                // Copies the map into JSON, skipping empty keys and null values, so a null ad type
                // leaves out both 'ad_type' and 'real_ad_type'. A JSONException is only printed,
                // and the event is still sent with whatever was copied.
                JSONObject data = new JSONObject();
                if (extraParams != null) {
                    try {
                        if (extraParams.size() > 0) {
                            for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                                String key = entry.getKey();
                                Object value = entry.getValue();
                                if (!TextUtils.isEmpty(key) && value != null) {
                                    data.put(key, value);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                AppLog.onEventV3(eventName, data);

                // An empty scene becomes 'default'. The same scene string is passed as both the
                // second and the third argument of the WhalerGameHelper call.
                String scene = adEvent.getAdScene();
                if (TextUtils.isEmpty(scene)) {
                    scene = "default";
                }

                if ("show_ad".equals(adEventStr)) {
                    WhalerGameHelper.adShow(real_ad_type, scene, scene, null);
                } else if ("click_ad".equals(adEventStr)) {
                    WhalerGameHelper.adButtonClick(real_ad_type, scene, scene, null);
                }
            }
        }
    }
}
