package com.branelix.yimengzhilian.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text, second timestamps and countdown texts.
 */
public class DateMethod {

    /**
     * Formats the date with the pattern, for example "yyyy-MM-dd".
     */
    public static String DateGetTime(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * The current time formatted with the pattern.
     */
    public static String getSystemTime(String pattern) {
        return DateGetTime(new Date(), pattern);
    }

    /**
     * Date text read with the pattern, as seconds since 1970 in a string; "0" when the text does
     * not match the pattern.
     */
    public static String getDateToTimestamp(String date, String pattern) {
        try {
            Date d = new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
            return String.valueOf(d.getTime() / 1000);
        } catch (ParseException | NullPointerException e) {
            return "0";
        }
    }

    /**
     * Date text for the time given: a timestamp in seconds (all digits) is formatted with the
     * pattern; other text is read with the pattern and written back in it.
     */
    public static String getTimestampToDate(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        if (TextUtils.isDigitsOnly(time)) {
            return format.format(new Date(Long.parseLong(time) * 1000));
        }
        try {
            return format.format(format.parse(time));
        } catch (ParseException e) {
            return time;
        }
    }

    /**
     * A count of seconds as "HH:mm:ss".
     */
    public static String getSecondTime(int seconds) {
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", h, m, s);
    }

    /**
     * How long ago a time in seconds was: just now, minutes, hours or days ago, and the date for
     * anything older than a month.
     */
    public static String getStandardDate2(String timeStr) {
        long t;
        try {
            t = Long.parseLong(timeStr.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return "";
        }
        long diff = System.currentTimeMillis() / 1000 - t;
        if (diff < 60) {
            return "刚刚";
        } else if (diff < 3600) {
            return diff / 60 + "分钟前";
        } else if (diff < 86400) {
            return diff / 3600 + "小时前";
        } else if (diff < 30L * 86400) {
            return diff / 86400 + "天前";
        }
        return DateGetTime(new Date(t * 1000), "yyyy-MM-dd");
    }
}
