/*
 * Checks the Iap lookups: GetIap gives 3 and 18 back unchanged, GetPrice gives 648, 6 and 200 for
 * ids 6, 7 and 18, and GetName and GetTitle return an empty string for ids without an entry (18
 * and 0).
 */
package com.welsatec.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class IapTest {

    @Test
    public void lookupsForListedAndUnlistedIds() {
        assertEquals(3, Iap.GetIap(3));
        assertEquals(18, Iap.GetIap(18));
        assertEquals(648, Iap.GetPrice(6));
        assertEquals(6, Iap.GetPrice(7));
        assertEquals(200, Iap.GetPrice(18));
        assertEquals("移除广告", Iap.GetName(11));
        assertEquals("", Iap.GetName(18));
        assertEquals("用于购买50钻石", Iap.GetTitle(1));
        assertEquals("购买卓越专家礼包", Iap.GetTitle(17));
        assertEquals("", Iap.GetTitle(0));
    }
}
