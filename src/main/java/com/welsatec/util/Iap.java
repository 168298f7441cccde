/*
 * Static lookup tables for purchasable items, keyed by integer id. Ids 1 to 17 each have a price,
 * a display name and a purchase description. An unknown id gets a price of 200 and an empty name
 * and description. GetIap maps an id to itself.
 */
package com.welsatec.util;

public class Iap {
    /*
    *充值id
     */
    public static int  GetIap(int id){
        // Every branch returns the argument unchanged, including the fallthrough after the switch,
        // so GetIap(4) gives 4 and GetIap(99) gives 99.
        switch (id) {
            case 1:
              return id ;
            case 2:
                return id ;
            case 3:
                return id ;
            case 4:
                return id ;
            case 5:
                return id ;
            case 6:
                return id ;
        }
        return id;
    }
    public static int  GetPrice(int id){
        // Prices are not unique: ids 1 and 7 both give 6, and ids 11 and 15 both give 98. Any id
        // outside 1 to 17, including 0 and negative values, returns 200, so a caller cannot tell
        // an unknown id from a priced one by the value alone. For example, GetPrice(11) returns
        // 98.
        switch (id) {
            case 1:
                return 6;
            case 2:
                return 30;
            case 3:
                return 68;
            case 4:
                return 128;
            case 5:
                return 328;
            case 6:
                return 648;
            case 7:
                return 6;
            case 8:
                return 12;
            case 9:
                return 30;
            case 10:
                return 68;
            case 11:
                return 98;
            case 12:
                return 108;
            case 13:
                return 158;
            case 14:
                return 240;
            case 15:
                return 98;
            case 16:
                return 128;
            case 17:
                return 328;
        }
        return 200;
    }
    public static String GetName(int id) {
        // Uses the same ids as GetPrice. Ids 1 to 6 name currency amounts and ids 7 to 17 name
        // bundles. Any other id returns an empty string, which callers can check to detect an
        // unknown id.
        switch (id) {
            case 1:
                return "50钻石";
            case 2:
                return "300钻石";
            case 3:
                return "700钻石";
            case 4:
                return "1500钻石";
            case 5:
                return "4500钻石";
            case 6:
                return "10000钻石";
            case 7:
                return "高级礼包";
            case 8:
                return "至尊礼包";
            case 9:
                return "专家礼包";
            case 10:
                return "神秘礼包";
            case 11:
                return "移除广告";
            case 12:
                return "极品礼包";
            case 13:
                return "神圣礼包";
            case 14:
                return "无敌礼包";
            case 15:
                return "惊喜礼包";
            case 16:
                return "精英专家礼包";
            case 17:
                return "卓越专家礼包";
        }
        return "";
    }

    public static String GetTitle(int id) {
        // Each id here matches GetName, and the text adds a purchase phrase to the item name. Ids
        // 1 to 6 use a different prefix from ids 7 to 17. An unknown id returns an empty string.
        switch (id) {
            case 1:
                return "用于购买50钻石";
            case 2:
                return "用于购买300钻石";
            case 3:
                return "用于购买700钻石";
            case 4:
                return "用于购买1500钻石";
            case 5:
                return "用于购买4500钻石";
            case 6:
                return "用于购买10000钻石";
            case 7:
                return "购买高级礼包";
            case 8:
                return "购买至尊礼包";
            case 9:
                return "购买专家礼包";
            case 10:
                return "购买神秘礼包";
            case 11:
                return "购买移除广告";
            case 12:
                return "购买极品礼包";
            case 13:
                return "购买神圣礼包";
            case 14:
                return "购买无敌礼包";
            case 15:
                return "购买惊喜礼包";
            case 16:
                return "购买精英专家礼包";
            case 17:
                return "购买卓越专家礼包";
        }
        return "";
    }
}
