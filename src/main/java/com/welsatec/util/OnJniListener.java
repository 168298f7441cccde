package com.welsatec.util;

/**
 * What JniProxy hands the engine's calls to.
 */
public interface OnJniListener
{
    boolean onGameRequest(int id);

    void OpenURL(String url);
}
