package com.welsatec.hotel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;

import com.welsatec.util.AndroidShell;
import com.welsatec.util.JniProxy;

/**
 * The launcher activity: it builds the shell that answers the engine's requests and registers it
 * with JniProxy.
 */
public class GameActivity extends Activity {

    private AndroidShell mShell;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mShell = new AndroidShell(this);
        mShell.OnCreate(savedInstanceState);
        mShell.SetVibrator((Vibrator) getSystemService(Context.VIBRATOR_SERVICE));
        JniProxy.SetListener(this, mShell);
    }
}
