/*
 * Checks the reyun service through ZeusAnalytics, reading the calls that the Tracking stub writes
 * under the log tag "Tracking" once initWithKeyAndChannelId ran. The tests cover waiting for
 * privacy consent and replaying the login held until then, the mapping of login, pay, custom and
 * ad events, the page time on stop, exitSdk on destroy, and a start delayed by the online
 * parameter analytics_delay_init until a trigger event arrives.
 */
package com.zeus.analytics.reyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.welsatec.hotel.GameActivity;
import com.zeus.analytics.api.ZeusAnalytics;
import com.zeus.analytics.impl.ifc.AnalyticsServiceAdapter;
import com.zeus.analytics.impl.ifc.ZeusAnalyticsManager;
import com.zeus.analytics.impl.ifc.entity.AdEvent;
import com.zeus.analytics.impl.ifc.entity.LoginEvent;
import com.zeus.analytics.impl.ifc.entity.PayEvent;
import com.zeus.core.impl.ZeusSDK;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReyunAnalyticsServiceTest {

    private static final ZeusAnalytics ANALYTICS = ZeusAnalytics.getInstance();

    /** The Tracking calls since the last look. */
    private static List<String> tracked() {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Tracking")) {
            calls.add(item.msg);
        }
        // Clearing the whole ShadowLog, all tags and not just Tracking, means each call returns
        // only what came since the previous one.
        ShadowLog.clear();
        return calls;
    }

    private static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void startsAfterConsentAndReportsEvents() {
        // The activity is built and resumed so that stopping it later gives a page duration.
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();
        ANALYTICS.loginEvent(new LoginEvent("login_success", "u1"));
        assertEquals(List.of(), tracked());
        ZeusSDK.getInstance().agreePrivacyPolicy();
        // The app key, channel official, a null oaid and debug off go to init; the login made
        // before consent is then sent as a register and a login for u1.
        assertEquals(List.of("initWithKeyAndChannelId [reyun-app-key, official, null, false]",
                "setRegisterWithAccountID [u1]", "setLoginSuccessBusiness [u1]"), tracked());

        // A second login of the same account is expected to give only a login, no second register.
        ANALYTICS.loginEvent(new LoginEvent("login_success", "u1"));
        ANALYTICS.payEvent(new PayEvent("channel_call_pay", "p1", "50钻石", null, 600, "wechat", "o1"));
        ANALYTICS.payEvent(new PayEvent("channel_pay_success", "p1", "50钻石", null, 600, "wechat", "o1"));
        ANALYTICS.customEvent("level_up");
        idle(1);
        // Call-pay becomes setPaymentStart and pay success setPayment, both in CNY with 600 shown
        // as 6.0; setEvent [reyun_init] appears only after the one-second idle, after level_up.
        assertEquals(List.of("setLoginSuccessBusiness [u1]", "setPaymentStart [o1, wechat, CNY, 6.0]",
                "setPayment [o1, wechat, CNY, 6.0]", "setEvent [level_up]", "setEvent [reyun_init]"), tracked());
        game.pause().stop();
        String pageDuration = tracked().get(0);
        // The pattern accepts 1000 to 1999, the one second idled while the activity was resumed.
        assertTrue(pageDuration, pageDuration.matches("setPageDuration \\[com.welsatec.hotel.GameActivity, 1\\d\\d\\d]"));

        for (AnalyticsServiceAdapter service : ZeusAnalyticsManager.getServices()) {
            service.destroy();
        }
        ANALYTICS.customEvent("level_up");
        // exitSdk clears the stub's device id, so the level_up sent afterwards logs nothing.
        assertEquals(List.of("exitSdk []"), tracked());
    }

    @Test
    public void delayedStartWaitsForATriggerEventOrTheSavedFlag() throws Exception {
        JSONObject settings = new JSONObject(ZeusSDK.getInstance().getSettings().toString());
        // With analytics_delay_init set to "true", consent alone is not expected to start the
        // service.
        settings.getJSONObject("online_params").put("analytics_delay_init", "true");
        ZeusSDK.getInstance().loadSettings(settings.toString());
        ZeusSDK.getInstance().agreePrivacyPolicy();
        ANALYTICS.loginEvent(new LoginEvent("login_success", "u1"));
        ANALYTICS.customEvent("level_up");
        // Neither the login nor level_up starts it or is logged.
        assertEquals(List.of(), tracked());

        // tutorial_finish is expected to be one of the trigger events: init runs, the held login
        // is replayed as register and login, then the event itself is sent.
        ANALYTICS.customEvent("tutorial_finish");
        assertEquals(List.of("initWithKeyAndChannelId [reyun-app-key, official, null, false]",
                "setRegisterWithAccountID [u1]", "setLoginSuccessBusiness [u1]", "setEvent [tutorial_finish]"), tracked());

        // Starting the manager again makes the services anew; the test expects the flag saved by
        // the earlier triggered start to make init run at once without a trigger.
        ZeusAnalyticsManager.init();
        assertEquals(List.of("initWithKeyAndChannelId [reyun-app-key, official, null, false]"), tracked());
    }

    @Test
    public void adEventsFallBackToOtherPlatformsAndPositions() {
        ZeusSDK.getInstance().agreePrivacyPolicy();
        // Discards the startup calls so only the ad calls below are compared.
        tracked();
        ANALYTICS.adEvent(new AdEvent("show_ad", "video", "csj", "gdt", "pos", "extra", null));
        ANALYTICS.adEvent(new AdEvent("click_ad", "video", "csj", "", "pos", "", null));
        ANALYTICS.adEvent(new AdEvent("show_ad", "video", null, null, null, null, null));
        // Set values win, "gdt" over "csj" and "extra" over "pos"; empty ones fall back to the
        // others, and when all are null the stub receives "unknown" for platform and id, with "1"
        // as the success flag.
        assertEquals(List.of("setAdShow [gdt, extra, 1]", "setAdClick [csj, pos]", "setAdShow [unknown, unknown, 1]"),
                tracked());
    }
}
