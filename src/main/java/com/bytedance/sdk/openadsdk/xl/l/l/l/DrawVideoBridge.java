/*
 * Adapts a TTDrawFeedAd.DrawVideoListener to the Bridge interface. call turns type code 171101
 * into onClick and 171102 into onClickRetry, then passes every call to handleCall so subclasses
 * can react to other codes. values returns the ValueSet fixed at construction. When the listener
 * is null, call does nothing, and call always returns null.
 */
package com.bytedance.sdk.openadsdk.xl.l.l.l;

import com.bykv.l.l.l.l.bk;
import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

public class DrawVideoBridge implements Bridge {

    private final TTDrawFeedAd.DrawVideoListener drawVideoListener;

    private ValueSet valueSet;

    public DrawVideoBridge(TTDrawFeedAd.DrawVideoListener drawVideoListener) {
        this.drawVideoListener = drawVideoListener;
        valueSet = bk.l;
    }

    @Override
    public ValueSet values() {
        return this.valueSet;
    }

    @Override
    public <T> T call(int type, ValueSet values, Class<T> cl) {
        if (drawVideoListener != null) {
            switch (type) {
                case 171101:
                    drawVideoListener.onClick();
                    break;
                case 171102:
                    drawVideoListener.onClickRetry();
                    break;
            }
            handleCall(type, values, cl);
        }
        return null;
    }

    /**
     * Runs after the listener switch for every type code, including the two already handled, and
     * never runs when the listener is null.
     */
    protected void handleCall(int type, ValueSet values, Class cl) {
    }
}
