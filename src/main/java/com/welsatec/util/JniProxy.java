package com.welsatec.util;

import android.content.Context;

/**
 * The Java side of the engine bridge. The engine's numbered requests come in through
 * onGameRequest and go to the listener that the activity registered.
 */
public class JniProxy
{
    private static Context mContext = null;
    private static OnJniListener mListener = null;

    public static void SetListener(Context context, OnJniListener listener)
    {
        mContext = context;
        mListener = listener;
    }

    public static boolean onGameRequest(int id)
    {
        return mListener.onGameRequest(id);
    }

    /**
     * Opens this app's page in the store.
     */
    public static void RateGame()
    {
        mListener.OpenURL("market://details?id=" + mContext.getPackageName());
    }
}
