package com.ellelio.utils.time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Times in milliseconds since 1970 shown and read in the phone's time zone.
 */
public class TimeUtils {
    public static String formatDate(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    public static String getTime(long time) {
        return formatDate("yyyy-MM-dd HH:mm", time);
    }

    public static boolean isTheSameDay(long time1, long time2) {
        return formatDate("yyyyMMdd", time1).equals(formatDate("yyyyMMdd", time2));
    }

    /** 0 when the text does not match the pattern. */
    public static long parseDate(String pattern, String date) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** A local time of day (ms after midnight) as the same moment's UTC time of day. */
    public static long getUtcTime(long localTime) {
        long day = 24 * 3600 * 1000L;
        return ((localTime - TimeZone.getDefault().getOffset(System.currentTimeMillis())) % day + day) % day;
    }

    /** A UTC moment shown as local date and time. */
    public static String getUtcLoacl(long utcTime) {
        return getTime(utcTime);
    }
}
