package com.zeus.analytics.impl.ifc;

import com.zeus.config.api.ZeusConfig;
import com.zeus.log.api.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Part of the replacement for the Zeus SDK (see ZeusSDK): the started analytics services and the
 * delayed-start switch of the online parameters.
 */
public class ZeusAnalyticsManager {

    private static final String TAG = ZeusAnalyticsManager.class.getName();
    private static final List<AnalyticsServiceAdapter> sServices = new ArrayList<>();

    public static void init() {
        sServices.clear();
        for (AnalyticsChannel channel : AnalyticsChannel.values()) {
            AnalyticsServiceAdapter service;
            try {
                service = (AnalyticsServiceAdapter) Class.forName(channel.serviceClassName).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                LogUtils.w(TAG, "[analytics service not found] " + channel);
                continue;
            }
            sServices.add(service);
            service.init();
        }
    }

    public static List<AnalyticsServiceAdapter> getServices() {
        return sServices;
    }

    public static boolean isSupportDelayInit() {
        return "true".equals(ZeusConfig.getInstance().getString("analytics_delay_init"));
    }

    public static boolean isDelayInitStartInit(String eventName) {
        String events = ZeusConfig.getInstance().getString("analytics_delay_init_events");
        return Arrays.asList(events.split(",")).contains(eventName);
    }

    public static void uploadInitDelayActivateInfo(String id, String appKey) {
        LogUtils.i(TAG, "[init delay activate] id=" + id + ",appKey=" + appKey);
    }

    public static void uploadInitDelayStartInitInfo(String id, String appKey) {
        LogUtils.i(TAG, "[init delay start init] id=" + id + ",appKey=" + appKey);
    }
}
