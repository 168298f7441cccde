package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK's draw feed ad, with the listener that DrawVideoBridge calls.
 */
public interface TTDrawFeedAd {

    interface DrawVideoListener {

        void onClick();

        void onClickRetry();
    }
}
