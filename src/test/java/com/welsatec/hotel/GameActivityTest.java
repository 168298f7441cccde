/*
 * Runs GameActivity under Robolectric and drives its shell only through JniProxy.onGameRequest
 * with numbered requests. Results are read from framework shadows (dialogs, started intents,
 * process kill) and from the log tag "g", where the engine stub g writes each call as "OnConsole
 * key value" or "OnInputText text length". Because onCreate registers the shell with JniProxy's
 * static fields, the listener each test reaches is the one made for that test's activity.
 */
package com.welsatec.hotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Process;
import android.widget.EditText;

import com.alphab.R;
import com.welsatec.util.JniProxy;
import com.zeus.analytics.impl.ifc.ZeusAnalyticsManager;
import com.zeus.core.api.ZeusPlatform;
import com.zeus.core.impl.ZeusSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    private GameActivity activity;

    @Before
    public void launch() {
        // setup() takes the activity through create to resume, so JniProxy already holds this
        // activity's shell before a test starts.
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    /**
     * Lists the engine calls in the order they were logged, as the stub g formats them.
     */
    private static List<String> engineCalls() {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("g")) {
            calls.add(item.msg);
        }
        return calls;
    }

    @Test
    public void appStartsTheSdkAndTheShellAnswersRequests() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof WelsatecApplication);
        assertSame(RuntimeEnvironment.getApplication(), ZeusSDK.getInstance().getApplication());
        // ZeusAnalyticsManager.init adds one service for each AnalyticsChannel whose class loads;
        // two means both the csj and the reyun service were found.
        assertEquals(2, ZeusAnalyticsManager.getServices().size());
        assertSame(activity, ZeusPlatform.getInstance().getActivity());
        // Request 7 is the network check, true with Robolectric's default active network; 12345 is
        // an id these tests never use and is expected to answer false.
        assertTrue(JniProxy.onGameRequest(7));
        assertFalse(JniProxy.onGameRequest(12345));
    }

    @Test
    public void inputDialogsPassOnlyConfirmedText() {
        // Each pair is a request id and the title resource its input dialog should show; several
        // ids share input_message.
        int[][] titles = {{3, R.string.gift}, {4, R.string.rename}, {8, R.string.input_message},
                {60, R.string.input_phone}, {61, R.string.input_message}, {62, R.string.input_message},
                {63, R.string.input_message}, {64, R.string.input_message}, {65, R.string.input_message},
                {66, R.string.input_message}};
        for (int[] request : titles) {
            JniProxy.onGameRequest(request[0]);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(activity.getString(request[1]), shadowOf(dialog).getTitle().toString());
            assertEquals(R.drawable.ic_launcher, shadowOf(dialog).getIconId());
            // Dismissing without a button press sends nothing to the engine, which is why only the
            // answers below show up at the end.
            dialog.dismiss();
        }
        // Of these three answers only confirmed text that is not empty reaches the engine: "abc"
        // goes with its length 3, while the empty confirm and the cancelled "xyz" send nothing.
        answer("abc", DialogInterface.BUTTON_POSITIVE);
        answer("", DialogInterface.BUTTON_POSITIVE);
        answer("xyz", DialogInterface.BUTTON_NEGATIVE);
        assertEquals(List.of("OnInputText abc 3"), engineCalls());
    }

    /**
     * Opens the request 8 input dialog, types the text into its field and presses the given
     * button.
     */
    private void answer(String text, int button) {
        JniProxy.onGameRequest(8);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.editText_prompt)).setText(text);
        dialog.getButton(button).performClick();
        // Idling the main looper runs anything the click posted, so the log is complete before
        // engineCalls reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gameStartSendsTheVersionName() {
        // Request 10 answers false and sends the app's version name, 1.0 here, to the engine under
        // the key yunbuver.
        assertFalse(JniProxy.onGameRequest(10));
        assertEquals(List.of("OnConsole yunbuver 1.0"), engineCalls());
    }

    @Test
    public void networkCheckFollowsTheActiveNetwork() {
        // The answer follows the active network: true by default, false once it reports
        // disconnected, and false when there is none at all.
        assertTrue(JniProxy.onGameRequest(7));
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(JniProxy.onGameRequest(7));
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(JniProxy.onGameRequest(7));
    }

    @Test
    public void updateGameOpensTheStorePage() {
        JniProxy.onGameRequest(9);
        // The expected URL has the same shape as the one JniProxy.RateGame builds from the package
        // name.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.alphab", intent.getDataString());
    }

    @Test
    public void finishClosesTheActivityAndKillsTheProcess() {
        // Request -1 finishes the activity and kills its own process; ShadowProcess only records
        // the kill, so the test can still check it.
        JniProxy.onGameRequest(-1);
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
