package com.zeus.analytics.impl.ifc.entity;

/**
 * Part of the replacement for the Zeus SDK (see ZeusSDK): an ad step, e.g. show_ad or click_ad.
 */
public class AdEvent {

    private final String adEvent;
    private final String adType;
    private final String adPlat;
    private final String adSourcePlat;
    private final String adPosId;
    private final String adExtraPosId;
    private final String adScene;

    public AdEvent(String adEvent, String adType, String adPlat, String adSourcePlat, String adPosId,
                   String adExtraPosId, String adScene) {
        this.adEvent = adEvent;
        this.adType = adType;
        this.adPlat = adPlat;
        this.adSourcePlat = adSourcePlat;
        this.adPosId = adPosId;
        this.adExtraPosId = adExtraPosId;
        this.adScene = adScene;
    }

    public String getAdEvent() {
        return adEvent;
    }

    public String getAdType() {
        return adType;
    }

    public String getAdPlat() {
        return adPlat;
    }

    public String getAdSourcePlat() {
        return adSourcePlat;
    }

    public String getAdPosId() {
        return adPosId;
    }

    public String getAdExtraPosId() {
        return adExtraPosId;
    }

    public String getAdScene() {
        return adScene;
    }

    @Override
    public String toString() {
        return "AdEvent{adEvent=" + adEvent + ",adType=" + adType + ",adPlat=" + adPlat + ",adSourcePlat="
                + adSourcePlat + ",adPosId=" + adPosId + ",adExtraPosId=" + adExtraPosId + ",adScene=" + adScene + "}";
    }
}
