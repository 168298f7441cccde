package com.welsatec.util;

import android.util.Log;

/**
 * Stand-in for the game engine's native entry points; the engine is not rebuilt here. Each call
 * is written to the Android log with its arguments.
 */
public class g
{
    private static final String TAG = "g";

    public static void OnConsole(String key, String value)
    {
        Log.i(TAG, "OnConsole " + key + " " + value);
    }

    public static void OnInputText(String text, int length)
    {
        Log.i(TAG, "OnInputText " + text + " " + length);
    }
}
