package com.bytedance.applog.game;

import org.json.JSONObject;

/**
 * Part of the replacement for the AppLog analytics SDK (see AppLog): ad reports as AppLog events.
 */
public class WhalerGameHelper {

    public static void adShow(String adType, String positionType, String position, JSONObject extra) {
        GameReportHelper.report("game_ad_show", "ad_type", adType, "position_type", positionType,
                "position", position, "extra", extra);
    }

    public static void adButtonClick(String adType, String positionType, String position, JSONObject extra) {
        GameReportHelper.report("game_ad_click", "ad_type", adType, "position_type", positionType,
                "position", position, "extra", extra);
    }
}
