package com.zeus.core.impl.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Part of the replacement for the Zeus SDK (see ZeusSDK).
 */
public class DateUtils {

    /**
     * The local date as yyyyMMdd, for example 20261218.
     */
    public static int getDateOfYearMonthDay(long timeMillis) {
        return Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(timeMillis)));
    }
}
