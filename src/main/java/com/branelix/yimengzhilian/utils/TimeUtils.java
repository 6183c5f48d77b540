/*
 * Converts between millisecond or second timestamps, "yyyy-MM-dd HH:mm:ss"-style strings and
 * readable durations through static helpers. It also runs per-instance HH:mm:ss countdowns on a
 * TextView. A countdown goes through countdown and countdownEntrance, which reset state, parse the
 * target time and draw the first value. A Handler then posts itself a message every second,
 * subtracting 1000 ms from countdownMs and redrawing until the display reaches zero. Running
 * handlers are registered in the static handler_countdowns list, so killAllCountdownsHandler can
 * stop every instance's countdown at once.
 */
package com.branelix.yimengzhilian.utils;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimeUtils {

    /**
     * Patterns passed to SimpleDateFormat as timeFormat; HH is the 24-hour field.
     */
    public static final String TIME_FORMAT_LEFT_ALL = "yyyy-MM-dd";
    public static final String TIME_FORMAT_LEFT_FIVE = "yyyy-MM-dd HH:mm";
    public static final String TIME_FORMAT_LEFT_FOUR = "yyyy-MM-dd HH";
    public static final String TIME_FORMAT_ALL = "yyyy-MM-dd HH:mm:ss";//2017-08-15 05：26：00
    public static final String TIME_FORMAT_YEAR_MONTH = "yyyy-MM";//2014-04
    public static final String TIME_FORMAT_MONTH_DAY = "MM-dd";//08-19
    public static final String TIME_FORMAT_MONTH_DAYHOUR = "MM-dd HH";//08-19 11
    public static final String TIME_FORMAT_MIDDLE_FOUR = "MM-dd HH:mm";//08-15 05:26
    public static final String TIME_FORMAT_YEAR = "yyyy";//2014
    public static final String TIME_FORMAT_MONTH = "MM";//04
    public static final String TIME_FORMAT_DAY = "dd";//19
    public static final String TIME_FORMAT_HOUR_MINUTE = "HH:mm";//10：59
    public static final String TIME_FORMAT_RIGHT_FIVE = "MM-dd HH:mm:ss";//08-15 05:26:00
    public static final String TIME_FORMAT_RIGHT_FOUR = "dd HH:mm:ss";//04 10:59:23
    public static final String TIME_FORMAT_HOUR = "HH";//10
    public static final String TIME_FORMAT_MINUTE = "mm";//59
    public static final String TIME_FORMAT_SECOND = "ss";//23
    public static final String TIME_FORMAT_RIGHT_ALL = "HH:mm:ss";//05:26:00
    public static final String TIME_FORMAT_MINUTE_SECOND = "mm:ss";//59:23
    /**
     * 格式化时间格式
     *
     * @param timestampNum = 时间戳long类型(13位java或10位php)
     * @param type         true :是php时间戳  false :是java时间戳
     * @param timeFormat   格式化格式(如:"yyyy-MM-dd HH")
     * @return format - 后的日期String (出错返回"" )
     */
    public static String timestampConvertFormattime(final long timestampNum, boolean type, String timeFormat) {
        String format = "";
        SimpleDateFormat sdf = null;
        try {
            sdf = new SimpleDateFormat(timeFormat);
            // Appending "000" as text multiplies a seconds timestamp by 1000, so 1502781986
            // becomes 1502781986000. A value too large to take the extra digits makes parseLong
            // throw, as does a bad pattern, and the method then returns the empty string. The
            // output uses the device's default time zone.
            long longTime = Long.parseLong(timestampNum + (type ? "000" : ""));
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(longTime);
            format += sdf.format(calendar.getTime());
            return format;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 格式化时间格式
     * java时间戳long类型
     */
    public static String timestampConvertFormattimeAllJava(final long timestamp) {
        return TimeUtils.timestampConvertFormattime(timestamp, false, TIME_FORMAT_ALL);
    }

    /**
     * 格式化时间格式
     * php时间戳long类型
     */
    public static String timestampConvertFormattimeAllPhp(final long timestamp) {
        return TimeUtils.timestampConvertFormattime(timestamp, true, TIME_FORMAT_ALL);
    }

    /**
     * 格式化时间
     *
     * @param strDate      :时间字符串(必须是:yyyy-MM-dd XX:mm:ss格式)
     * @param isPhpTimeNum :是否是php时间戳(是php时间戳,长度为10的long 返回10位php时间戳,否则返回13的java时间戳)建议传false
     * @return 失败: <tt>Long.MIN_VALUE;</tt>
     */
    @SuppressWarnings("deprecation")
    public static long formattimeConvertTimestamp(String strDate, boolean isPhpTimeNum) {
        try {
            String hms = "";
            // The time part is taken only when a space exists and is not trailing; otherwise hms
            // stays empty and the date parses as midnight.
            if (strDate.contains(" ") && !strDate.endsWith(" ")) {
                String[] s = strDate.split(" ");
                hms = s[1];
            }
            // The input is rebuilt as "dd-MON-yy hh:mm:ss" for the deprecated Date(String) parser,
            // so "2017-08-15 15:23:46" becomes "15-AUG-17 15:23:46". Only the third and fourth
            // year digits are kept, which leaves the parser to choose the century.
            String[] date = strDate.split("-");
            // A year part shorter than four characters throws here and ends in the Long.MIN_VALUE
            // return.
            String year = date[0].substring(2, 4);
            String month = date[1];
            if ("1".equalsIgnoreCase(month) || "01".equalsIgnoreCase(month)) {
                month = "JAN";
            } else if ("2".equalsIgnoreCase(month) || "02".equalsIgnoreCase(month)) {
                month = "FEB";
            } else if ("3".equalsIgnoreCase(month) || "03".equalsIgnoreCase(month)) {
                month = "MAR";
            } else if ("4".equalsIgnoreCase(month) || "04".equalsIgnoreCase(month)) {
                month = "APR";
            } else if ("5".equalsIgnoreCase(month) || "05".equalsIgnoreCase(month)) {
                month = "MAY";
            } else if ("6".equalsIgnoreCase(month) || "06".equalsIgnoreCase(month)) {
                month = "JUN";
            } else if ("7".equalsIgnoreCase(month) || "07".equalsIgnoreCase(month)) {
                month = "JUL";
            } else if ("8".equalsIgnoreCase(month) || "08".equalsIgnoreCase(month)) {
                month = "AUG";
            } else if ("9".equalsIgnoreCase(month) || "09".equalsIgnoreCase(month)) {
                month = "SEPT";
            } else if ("10".equalsIgnoreCase(month)) {
                month = "OCT";
            } else if ("11".equalsIgnoreCase(month)) {
                month = "NOV";
            } else if ("12".equalsIgnoreCase(month)) {
                month = "DEC";
            }
            String day = null;
            // Splitting on "-" leaves the day and time together in the third piece, for example
            // "15 15:23:46", so the day is cut at the space.
            if (date[2].contains(" ")) {
                day = date[2].split(" ")[0];
            } else {
                day = date[2];
            }
            strDate = day + "-" + month + "-" + year + " " + hms;
            Date date2 = new Date(strDate);
            long millisecond = date2.getTime(); //返回long类型
            String java_phptimeNum = millisecond + "";
            // The PHP form drops the last three digits of the decimal string, so 1502781826000
            // becomes 1502781826.
            return isPhpTimeNum ? Long.valueOf(java_phptimeNum.substring(0, java_phptimeNum.length() - 3)) : millisecond;
        } catch (Exception e) {
            // Any parse or index failure yields Long.MIN_VALUE, so callers must test for it before
            // using the result.
            return Long.MIN_VALUE;
        }
    }

    /**
     * 毫秒转小时分秒
     * millisecond: 毫秒数(long类型) 例:9000
     * isContainZero: 是否在天|小时|分|秒|毫秒数等于0的情况下显示(建议传true)
     * isContainDay: 是否需要包含天 : 例(false : xxx小时xx分钟x秒数,  true: xx天xxx小时xx分钟x秒数)
     * isContainHour: 是否需要包含小时 : 例(false : xxx分钟x秒数, true: xx小时xxx分钟x秒数)
     * isContainMinute: 是否需要包含分 : 例(false : x秒数, true: xx分钟x秒数)
     * isContainSencond: 是否需要包含秒
     * isContainMs: 是否需要包含毫秒数
     * return: **小时**分**秒**毫秒
     * example: 1000 毫秒数转 1秒数
     */
    public static String millisecondConvertHourMinuteSecond(Long ms, boolean isContainZero,
                                                            boolean isContainDay,
                                                            boolean isContainHour,
                                                            boolean isContainMinute,
                                                            boolean isContainSencond,
                                                            boolean isContainMs) {
        try {
            // When a unit is left out, its share is not subtracted and flows into the next smaller
            // unit that is included. For example, 90061001 ms with every flag true gives
            // "1天1小时1分1秒1毫秒". With isContainDay false, the hours become 90061001 / 3600000 = 25,
            // giving "25小时1分1秒1毫秒".
            Integer second = 1000;//秒
            Integer minute = 60 * second; //分
            Integer hour = 60 * minute; //时
            Integer day = 24 * hour; //天
            Long day0 = ms / day;
            Long day0dd = (day0 * day);
            Long hour0 = (ms - (isContainDay ? day0dd : 0)) / hour;
            Long hour0hh = (hour0 * hour);
            Long minute0 = (ms - (isContainDay ? day0dd : 0) - (isContainHour ? hour0hh : 0)) / minute;
            Long minute0mi = (minute0 * minute);
            Long second0 = (ms - (isContainDay ? day0dd : 0) - (isContainHour ? hour0hh : 0) - (isContainMinute ? minute0mi : 0)) / second;
            Long second0ss = (second0 * second);
            Long ms0 = ms - (isContainDay ? day0dd : 0) - (isContainHour ? hour0hh : 0) - (isContainMinute ? minute0mi : 0) - (isContainSencond ? second0ss : 0);

            //天|小时|分|秒|毫秒 拼接
            StringBuffer sb = new StringBuffer();
            // With isContainZero true, a unit that is zero is still printed, as in "0天". With
            // false, only units above zero appear, so 0 ms yields an empty string.
            if (isContainDay && (isContainZero ? day0 >= 0 : day0 > 0)) {
                sb.append(day0 + "天");
            }
            if (isContainHour && (isContainZero ? hour0 >= 0 : hour0 > 0)) {
                sb.append(hour0 + "小时");
            }
            if (isContainMinute && (isContainZero ? minute0 >= 0 : minute0 > 0)) {
                sb.append(minute0 + "分");
            }
            if (isContainSencond && (isContainZero ? second0 >= 0 : second0 > 0)) {
                sb.append(second0 + "秒");
            }
            if (isContainMs && (isContainZero ? ms0 >= 0 : ms0 > 0)) {
                sb.append(ms0 + "毫秒");
            }
            return sb.toString();
        } catch (Exception e) {
            // A null ms fails on unboxing and lands here, returning "error".
            return "error";
        }
    }

    /*
     * ===========以下是创建倒计时的 核心代码===============
     */
    private final String countdownLogKeyName = "TimeUtils.countdown";
    /**
     * Remaining milliseconds of this instance's countdown; each tick lowers it by 1000.
     */
    private long countdownMs = 0;
    private TextView textview_countdown;
    /**
     * 倒计时消息的what值
     */
    private static final int countdownHandlerMsgWhatValue = 666;
    /**
     * The no-argument Handler binds to the looper of the thread that builds this TimeUtils. Each
     * tick subtracts a second and redraws, and it reposts only while the display is not zero. For
     * example, 2500 ms ticks to 1500 (shows 00:00:01), then to 500 (shows 00:00:00), where the
     * handler unregisters and stops, so countdownMs does not go below zero here.
     */
    private Handler handler_countdown = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            countdownMs = countdownMs - 1000;
            if (!countdownUiCreate()) {
                handler_countdowns.remove(handler_countdown);
                return;
            }
            handler_countdown.sendEmptyMessageDelayed(msg.what, 1000);
        }
    };

    /**
     * @param formatTime        格式化时间:"yyyy-MM-dd hh:mm:ss" 例2017-08-15 15:23:46"
     * @param textview_countdown 显示的 textview
     */
    public void countdown(String formatTime, TextView textview_countdown) {
        // The TextView is kept until the next countdown replaces it; countdownEntrance first
        // resets it to "00:00:00".
        this.textview_countdown = textview_countdown;
        countdownEntrance(formatTime);
    }

    /**
     * 倒计时入口
     *
     * @param formatTime 格式化时间: yyyy-MM-dd hh:mm:ss" 例2017-08-15 15:23:46"
     */
    private void countdownEntrance(String formatTime) {
        // Clearing first cancels any countdown already running on this instance, so repeated calls
        // do not stack two tick chains on the same handler.
        countdownCloseAndDataUiInit();

        //1.判断
        if (TextUtils.isEmpty(formatTime)) {
            return;
        }
        Log.e(countdownLogKeyName, "countdownEntrance formatTime=" + formatTime);
        // The length must be 19, the length of the pattern string, so unpadded forms like
        // "2017-8-15 15:23:46" are rejected before parsing.
        if (formatTime.length() != ("yyyy-MM-dd hh:mm:ss").length()) {
            return;
        }
        if (formatTime.equals("0000-00-00 00:00:00")) {
            return;
        }

        //2.判断
        long formatTimeLong = paseDateTomillise(formatTime);
        if (formatTimeLong == -1) {
            return;
        }

        //3.判断时间
        long currentTimeLong = new Date().getTime();
        // Targets at or before the current time leave the display at "00:00:00" with nothing
        // scheduled.
        long countdownMillisecond = formatTimeLong - currentTimeLong;
        if (countdownMillisecond <= 0) {
            return;
        }
        // A remaining time under one second formats as "0_0_0", so the first draw returns false
        // and no tick is scheduled.
        countdownMs = countdownMillisecond;

        //4.ui初始化
        if (!countdownUiCreate()) {
            return;
        }

        //5.发送
        handler_countdowns.add(handler_countdown);


        // The handler is registered in the shared list just before the first tick is posted. The
        // tick uses the fixed what value so removeMessages can cancel it.
        handler_countdown.sendEmptyMessageDelayed(countdownHandlerMsgWhatValue, 1000);
    }

    private boolean countdownUiCreate() {
        //1.format
        long countdownMillisecond = countdownMs;
        // The formatter returns "h_m_s" without padding, such as "25_1_1". Each part is padded
        // below to two digits, while hours with three or more digits stay as they are.
        String formatCountdown = formatTime_countdown(countdownMillisecond);

        String[] formatCountdowns = formatCountdown.split("_");
        String hour = formatCountdowns[0];
        String minute = formatCountdowns[1];
        String second = formatCountdowns[2];
        //2.00:00:00
        hour = (hour.length() <= 1 ? "0" + hour : hour) + "";
        minute = (minute.length() <= 1 ? "0" + minute : minute) + "";
        second = (second.length() <= 1 ? "0" + second : second) + "";

        //3.倒计时ui更新
        if ((textview_countdown == null)) {
            Log.e("TimeUtils.countdown", "countdownUiCreate.tv==null.countdown=" + hour + ":" + minute + ":" + second);
        } else {
            // For the example above this shows "25:01:01".
            textview_countdown.setText(hour + ":" + minute + ":" + second);
        }
        //判断是否需要重新启动
        return !formatCountdown.equals("0_0_0");
    }

    /**
     * 格式化时间转毫秒时间戳
     *
     * @param strDate
     * @return 失败返回-1
     */
    @SuppressWarnings("deprecation")
    private long paseDateTomillise(String strDate) {
        try {
            Date date;
            String format_month;
            String hms = "";
            // Same rebuild into "dd-MON-yy hh:mm:ss" as formattimeConvertTimestamp, but this
            // version returns milliseconds only, and -1 on failure.
            if (strDate.contains(" ") && !strDate.endsWith(" ")) {
                String[] s = strDate.split(" ");
                hms = s[1];
            }

            String[] split = strDate.split("-");
            String year = split[0].substring(2, 4);
            String month = split[1];
            if ("1".equalsIgnoreCase(month) || "01".equalsIgnoreCase(month)) {
                month = "JAN";
            } else if ("2".equalsIgnoreCase(month) || "02".equalsIgnoreCase(month)) {
                month = "FEB";
            } else if ("3".equalsIgnoreCase(month) || "03".equalsIgnoreCase(month)) {
                month = "MAR";
            } else if ("4".equalsIgnoreCase(month) || "04".equalsIgnoreCase(month)) {
                month = "APR";
            } else if ("5".equalsIgnoreCase(month) || "05".equalsIgnoreCase(month)) {
                month = "MAY";
            } else if ("6".equalsIgnoreCase(month) || "06".equalsIgnoreCase(month)) {
                month = "JUN";
            } else if ("7".equalsIgnoreCase(month) || "07".equalsIgnoreCase(month)) {
                month = "JUL";
            } else if ("8".equalsIgnoreCase(month) || "08".equalsIgnoreCase(month)) {
                month = "AUG";
            } else if ("9".equalsIgnoreCase(month) || "09".equalsIgnoreCase(month)) {
                month = "SEPT";
            } else if ("10".equalsIgnoreCase(month)) {
                month = "OCT";
            } else if ("11".equalsIgnoreCase(month)) {
                month = "NOV";
            } else if ("12".equalsIgnoreCase(month)) {
                month = "DEC";
            }
            String day = null;
            if (split[2].contains(" ")) {
                day = split[2].split(" ")[0];
            } else {
                day = split[2];
            }
            format_month = day + "-" + month + "-" + year + " " + hms;

            date = new Date(format_month);


            long millisecond = date.getTime();

            return millisecond;
        } catch (Exception e) {
            return -1;
        }

    }

    private String formatTime_countdown(Long time) {
        Integer second = 1000;//秒
        Integer minute = 60 * second; //分
        Integer hour = 60 * minute; //时
        Integer day = 24 * hour; //天
        // Hours are not capped at 24 because days are never split off, so 90061001 ms gives
        // "25_1_1". Leftover milliseconds are dropped, which makes anything under 1000 ms format
        // as "0_0_0".
        Long hour0 = time / hour;
        Long minute0 = (time - hour0 * hour) / minute;
        Long second0 = (time - hour0 * hour - minute0 * minute) / second;
        Long ms = time - hour0 * hour - minute0 * minute - second0 * second;
        StringBuffer sb = new StringBuffer();
        if (hour0 >= 0) {
            sb.append(hour0 + "_");
        }
        if (minute0 >= 0) {
            sb.append(minute0 + "_");
        }
        if (second0 >= 0) {
            sb.append(second0 + "");
        }
        return sb.toString();
    }

    /**
     * Cancels pending ticks, unregisters this handler, shows "00:00:00" and zeroes countdownMs.
     * countdownEntrance also calls it before every new countdown.
     */
    public void countdownCloseAndDataUiInit() {
        //1.close
        try {
            handler_countdown.removeMessages(countdownHandlerMsgWhatValue);
        } catch (Exception e) {
        }
        handler_countdowns.remove(handler_countdown);

        //2.dataUi init
        if ((textview_countdown == null)) {
            Log.e("TimeUtils.countdown", "countdownCloseAndDataUiInit.tv==null.countdown=00:00:00");
        } else {
            textview_countdown.setText("00:00:00");
        }
        countdownMs = 0;
    }

    /**
     * Shared by every instance; holds the handlers whose countdown is running.
     */
    public static List<Handler> handler_countdowns = new ArrayList<Handler>();

    /**
     * Removes the pending tick message from every registered handler, then empties the list. Each
     * instance keeps its last countdownMs and displayed text.
     */
    public static void killAllCountdownsHandler() {
        for (int i = 0; i < handler_countdowns.size(); i++) {
            try {
                handler_countdowns.get(i).removeMessages(countdownHandlerMsgWhatValue);
            } catch (Exception e) {
            }
        }
        handler_countdowns.clear();
    }

}
