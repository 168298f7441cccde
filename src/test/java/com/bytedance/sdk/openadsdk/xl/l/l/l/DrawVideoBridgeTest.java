/*
 * Checks that DrawVideoBridge turns call codes into listener callbacks. Code 171101 is expected to
 * reach onClick, 171102 onClickRetry, and another code such as 1 neither. Every call returns null,
 * values() hands back the shared empty set bk.l, and a bridge with a null listener still returns
 * null rather than failing.
 */
package com.bytedance.sdk.openadsdk.xl.l.l.l;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.bykv.l.l.l.l.bk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class DrawVideoBridgeTest {

    @Test
    public void callReachesTheListenerByCode() {
        // The list keeps callbacks in order, so one assertion shows both which codes fired and
        // that code 1 added nothing.
        List<String> calls = new ArrayList<>();
        DrawVideoBridge bridge = new DrawVideoBridge(new TTDrawFeedAd.DrawVideoListener() {
            @Override
            public void onClick() {
                calls.add("click");
            }

            @Override
            public void onClickRetry() {
                calls.add("retry");
            }
        });
        assertNull(bridge.call(171101, bk.l, String.class));
        assertNull(bridge.call(171102, bk.l, String.class));
        assertNull(bridge.call(1, bk.l, String.class));
        assertEquals(List.of("click", "retry"), calls);
        assertSame(bk.l, bridge.values());
        assertNull(new DrawVideoBridge(null).call(171101, bk.l, String.class));
    }
}
