/*
 * Checks the csj analytics service through the public ZeusAnalytics entry point, reading what it
 * sent from the log tag "AppLog", where the AppLog stub writes each event and its JSON parameters
 * once init ran. Nothing reaches AppLog before privacy consent; after it, login, pay and ad events
 * are expected to become AppLog's register, login, purchase and ad events. Two online parameters
 * are also checked: iap_event_pkg, which for the listed app keeps purchase reports only when the
 * first pay falls on the activation day, and iap_event_limit, which drops prices above it.
 */
package com.zeus.analytics.csj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zeus.analytics.api.ZeusAnalytics;
import com.zeus.analytics.impl.ifc.entity.AdEvent;
import com.zeus.analytics.impl.ifc.entity.LoginEvent;
import com.zeus.analytics.impl.ifc.entity.PayEvent;
import com.zeus.core.impl.ZeusSDK;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CsjActionAnalyticsServiceTest {

    private static final ZeusAnalytics ANALYTICS = ZeusAnalytics.getInstance();

    /** The parameters of each AppLog event of that name, in order. */
    private static List<JSONObject> events(String name) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        // The trailing space makes the match exact, so a name that merely starts with another,
        // such as ad_show against a longer event name, is not picked up.
        String prefix = "onEventV3 " + name + " ";
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppLog")) {
            if (item.msg.startsWith(prefix)) {
                found.add(new JSONObject(item.msg.substring(prefix.length())));
            }
        }
        return found;
    }

    /** Consent, with these online parameters in place of the shipped ones. */
    private static void start(String onlineParam, String value) throws Exception {
        // The settings are copied through their text, changed in the copy and loaded back as text;
        // consent follows, since that is when the service starts.
        JSONObject settings = new JSONObject(ZeusSDK.getInstance().getSettings().toString());
        settings.getJSONObject("online_params").put(onlineParam, value);
        ZeusSDK.getInstance().loadSettings(settings.toString());
        ZeusSDK.getInstance().agreePrivacyPolicy();
    }

    private static PayEvent paid(int price) {
        // The price is expected to reach AppLog divided by 100 with the remainder dropped: 1999
        // gives amount 19, 600 gives 6.
        return new PayEvent("channel_pay_success", "p1", "50钻石", null, price, "wechat", "o1");
    }

    @Test
    public void startsAfterConsentAndReportsEvents() throws Exception {
        // Before consent the stub has not even logged init, which shows the service waits for
        // agreePrivacyPolicy.
        assertTrue(ShadowLog.getLogsForTag("AppLog").isEmpty());
        ZeusSDK.getInstance().agreePrivacyPolicy();
        // The text after "init " is InitConfig.toString, so app id and channel come first.
        assertTrue(ShadowLog.getLogsForTag("AppLog").get(0).msg.startsWith("init appId=100000,channel=official,"));

        ANALYTICS.loginEvent(new LoginEvent("login_success", "u1"));
        ANALYTICS.loginEvent(new LoginEvent("login_success", "u1"));
        // Two logins of the same user give one register event, whose method is the channel name,
        // and two login events.
        assertEquals(1, events("register").size());
        assertEquals("official", events("register").get(0).getString("method"));
        assertEquals(2, events("login").size());

        ANALYTICS.payEvent(paid(1999));
        JSONObject purchase = events("purchase").get(0);
        assertEquals("50钻石", purchase.getString("type"));
        assertEquals(19, purchase.getInt("amount"));
        assertEquals("wechat", purchase.getString("channel"));

        ANALYTICS.adEvent(new AdEvent("show_ad", "rewardVideo", "csj", null, "pos1", null, null));
        ANALYTICS.adEvent(new AdEvent("click_ad", "nativeBanner", "csj", "gdt", "pos1", null, "shop"));
        // The ad type is reduced to a broad kind, rewardVideo to video and nativeBanner to native;
        // the platform is the fourth argument when set (gdt) and the third otherwise (csj).
        assertEquals("video", events("ad_show").get(0).getString("real_ad_type"));
        assertEquals("csj", events("ad_show").get(0).getString("ad_platform"));
        assertEquals("native", events("ad_click").get(0).getString("real_ad_type"));
        assertEquals("gdt", events("ad_click").get(0).getString("ad_platform"));
        // With the last argument null the game_ad_show position is "default"; on the click the
        // value "shop" comes out as position_type.
        assertEquals("default", events("game_ad_show").get(0).getString("position"));
        assertEquals("shop", events("game_ad_click").get(0).getString("position_type"));
        assertEquals("native", events("game_ad_click").get(0).getString("ad_type"));
    }

    @Test
    public void listedPackageReportsPurchasesOnlyWhenFirstPayIsOnActivationDay() throws Exception {
        // The list includes an empty entry next to this app's package com.alphab; only the app's
        // own entry matters here.
        start("iap_event_pkg", "other.pkg,,com.alphab");
        ANALYTICS.payEvent(paid(600));
        // Advancing the looper clock by a day puts the second pay on the day after activation; it
        // is still reported because the first pay was on activation day.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(1));
        ANALYTICS.payEvent(paid(600));
        assertEquals(2, events("purchase").size());
    }

    @Test
    public void listedPackageDropsPurchasesWhenFirstPayIsOnALaterDay() throws Exception {
        start("iap_event_pkg", "other.pkg,,com.alphab");
        // The day passes before the first pay, so for a listed package every purchase is dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(1));
        ANALYTICS.payEvent(paid(600));
        assertTrue(events("purchase").isEmpty());
        // Loading a list without com.alphab lifts the rule, and the next purchase is reported.
        start("iap_event_pkg", "other.pkg");
        ANALYTICS.payEvent(paid(600));
        assertEquals(1, events("purchase").size());
    }

    @Test
    public void iapEventLimitDropsPricesAboveIt() throws Exception {
        start("iap_event_limit", "600");
        // The limit is inclusive: 601 is above 600 and dropped, while exactly 600 is reported,
        // with amount 6.
        ANALYTICS.payEvent(paid(601));
        assertTrue(events("purchase").isEmpty());
        ANALYTICS.payEvent(paid(600));
        assertEquals(1, events("purchase").size());
        assertEquals(6, events("purchase").get(0).getInt("amount"));
    }
}
