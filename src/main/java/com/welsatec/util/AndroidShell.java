/*
 * Receives numeric game requests through onGameRequest and turns them into Android actions:
 * leaving the game, killing the process, checking the network, sending the app version to
 * g.OnConsole, or opening a text-input dialog. Text confirmed in that dialog comes back through
 * onClick and goes to g.OnInputText. All of this works through the static mActivity, which only
 * the constructor sets, so a shell must be constructed before any other method runs. UI work is
 * posted with runOnUiThread because these calls may come from a non-UI thread.
 */
package com.welsatec.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.alphab.R;
import com.welsatec.hotel.GameActivity;

public class AndroidShell implements OnJniListener, DialogInterface.OnClickListener
{
    static private String TAG = "zendo AndroidShell";
    /**
     * This field is static, so the activity from the most recent constructor call is shared by
     * every instance; methods that use it throw a NullPointerException before any constructor has
     * run.
     */
    static private Activity mActivity = null;

    static private final int SE_EXIT = 0;
    static private final int SE_RATE = 1;
    static private final int SE_MOREGAME = 2;
    static private final int SE_CHARGE = 3;
    static private final int SE_UPDATE_USERNAME = 4;
    static private final int SE_VIBRATOR = 5;
    static private final int SE_VIDEO_AVAILABLE = 23;
    static private final int SE_VIDEO = 24;
    static private final int SE_GAME_START              = 10;
    static private final int SE_UPDATE_GAME             = 9;
    static private final int SE_TALK                    = 8;
    static private final int SE_NET_AVAILABLE           = 7;
    static private final int SE_GRAPHICS_LEVEL_0        = 50;
    static private final int SE_GRAPHICS_LEVEL_1        = 51;
    static private final int SE_GRAPHICS_LEVEL_2        = 52;
    static private final int SE_INPUT_PHONE             = 60; //输入手机号
    static private final int SE_SEARCH_FRIEND           = 61;
    static private final int SE_INPUT_CODE              = 62;
    static private final int SE_INPUT_CLUBNAME          = 63;
    static private final int SE_INPUT_ANNOUNCE          = 64;
    static private final int SE_INPUT_CHATROOM          = 65;
    static private final int SE_INPUT_CLUBID            = 66;
    static private final int SE_FINISH_GAME             = -1;
    private static Iap m_Iap = null;
    private static String m_orderId="";
    public void onEventRecord(String eventName) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {        
            }
        });
    }

    public void onEventRecordBegin(String eventName) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public void onEventRecordEnd(String eventName) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public void onEventRecord(String eventName, String eventValue) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public void onInterstitialAd() {
    }

    public void onStartIap(int id) {
    }

    public void OpenURL(String url)
    {
        // The system picks an app that can open the parsed URI.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // startActivity throws ActivityNotFoundException when no installed app handles the URI,
        // and it is not caught here.
        mActivity.startActivity(intent);
    }

    /**
     * Keeps the activity in the static field that every other method relies on, and logs the CPU
     * architecture from the os.arch system property.
     */
    public AndroidShell(GameActivity activity)
    {
        mActivity = activity;
        String arch = System.getProperty("os.arch");
        Log.d(TAG, "os arch:" + arch);
    }

    public void InitAresSDK()
    {
    }

    public void ExitGame()
    {
    }

    public void OnCreate(Bundle bundle)
    {
        InitAresSDK();
    }
    
    //Alert
    void ShowToastText(final String text) {
        // The text is shown only after the UI thread runs the Runnable.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mActivity, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * The id is a string resource id, because Toast.makeText(Context, int, int) resolves it as a
     * resource; an id that does not exist throws Resources.NotFoundException on the UI thread.
     */
    void ShowToastText(final int id) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mActivity, id, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returns true only when the connectivity service exists, an active network exists, it reports
     * connected, and its state is CONNECTED; any null along the way gives false. It queries the
     * context it is given, not mActivity.
     */
    public boolean IsNetworkAvailable(Context context ) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr != null) {
            NetworkInfo info = connMgr.getActiveNetworkInfo();
            if (info != null) {
                if (info.isConnected()) {
                    if (info.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Reads the versionName of this app's own package and passes it to g.OnConsole under the key
     * "yunbuver"; if the lookup fails, the stack trace is printed and nothing is sent.
     */
    private void GameStart()
    {
        PackageInfo pi = null;
        try {
            pi = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0);
            g.OnConsole("yunbuver", pi.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Only SE_NET_AVAILABLE returns a real result; every other id returns false, including ids
     * with no case here. For example, 7 with Wi-Fi connected returns true, while 60 opens the
     * phone-number dialog and returns false.
     */
    public boolean onGameRequest(int id) {
        switch (id) {
        case SE_EXIT:
            ExitGame();
            break;
        case SE_FINISH_GAME:
            // The activity is finished before the process is killed, and killProcess ends the
            // process, so this case never reaches the return below.
            mActivity.finish();
            Process.killProcess(Process.myPid());
            break;
        case SE_NET_AVAILABLE:
            return IsNetworkAvailable(mActivity);
        case SE_GRAPHICS_LEVEL_0:
            break;
        case SE_GRAPHICS_LEVEL_1:
            break;
        case SE_GRAPHICS_LEVEL_2:
            break;
        case SE_GAME_START:
            GameStart();
            break;
        // All input-style ids open the same dialog, and only its title differs: the phone prompt,
        // the generic message prompt, the gift text for SE_CHARGE, or the rename text for
        // SE_UPDATE_USERNAME.
        case SE_INPUT_PHONE:
            ShowInputDialog(R.string.input_phone);
            break;
        case SE_TALK:
            ShowInputDialog(R.string.input_message);
            break;
        case SE_INPUT_CODE:
            ShowInputDialog(R.string.input_message);
            break;
        case SE_SEARCH_FRIEND:
            ShowInputDialog(R.string.input_message);
            break;
        case SE_INPUT_CLUBNAME:
            ShowInputDialog(R.string.input_message);
            break;
        case SE_INPUT_ANNOUNCE:
            ShowInputDialog(R.string.input_message);
            break;
        case SE_INPUT_CHATROOM:
            ShowInputDialog(R.string.input_message);
            break;
        case SE_INPUT_CLUBID:
            ShowInputDialog(R.string.input_message);
            break;
        case SE_CHARGE:
            ShowInputDialog(R.string.gift);
            break;
        case SE_UPDATE_USERNAME:
            ShowInputDialog(R.string.rename);
            break;
        case SE_UPDATE_GAME:
            JniProxy.RateGame();
            break;
        }
        return false;
       
    }
    
    /**
     * The dialog is built inside runOnUiThread because Android dialogs must be created on the UI
     * thread. The inflated input_view must contain editText_prompt, which onClick reads. Both
     * buttons report to this shell's onClick.
     */
    public void ShowInputDialog(final int title) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View textEntryView = LayoutInflater.from(mActivity).inflate(R.layout.input_view, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setTitle(title);
                builder.setIcon(R.drawable.ic_launcher);
                builder.setView(textEntryView);
                builder.setPositiveButton(R.string.confirm, AndroidShell.this);
                builder.setNegativeButton(R.string.cancel, AndroidShell.this);
                builder.create().show();
            }
        });
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The cancel button and any other non-positive button end here, so nothing is sent back.
        if ( which != DialogInterface.BUTTON_POSITIVE) {
            return;
        }
        // The field is found inside the dialog's own view tree; if input_view lacked this id,
        // prompt would be null and the next line would throw.
        EditText prompt = ((AlertDialog)dialog).findViewById(R.id.editText_prompt);
        String text = prompt.getText().toString();
        // Empty input is dropped, so the receiver never gets a zero-length string.
        if (text.length() <= 0)
            return;
        // The length is counted in UTF-16 chars, so "abc" sends 3, while a character outside the
        // BMP counts as 2.
        g.OnInputText(text, text.length());
    }
    
    public void onSubmitLeaderBoard(String id, int score) {
    }
    
    public void onSubmitAchievement(String id, float per) {
    }
    private Vibrator mVibrator;
    
    public void SetVibrator(Vibrator vibrator)
    {
        mVibrator = vibrator;
    }
}
