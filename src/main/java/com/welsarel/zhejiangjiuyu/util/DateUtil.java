/*
 * Formats server timestamps for display and throttles clicks. Each display method parses through
 * parse(), which rejects null and impossible dates. It then compares against
 * getCurrentTimeMillis(), the one clock also read by ACache and the click throttle. lastClickTime
 * is the only shared state, and it is guarded by the class lock.
 */
package com.welsarel.zhejiangjiuyu.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期与时间的格式化。服务器的时间字符串为 "yyyy-MM-dd HH:mm:ss"（本地时区）。
 * A string that does not parse is shown as it came, and null stays null.
 */
public class DateUtil {

    /**
     * 服务器时间字符串的格式
     */
    public static final String SERVER_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 两次有效点击之间至少相隔的毫秒数
     */
    private static final long CLICK_INTERVAL = 1000;

    /**
     * These constants are long, so 30 * DAY later (2,592,000,000 ms) is computed in long and does
     * not overflow int.
     */
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * Starts at 0, so the first isClickIntervalElapsed call in the process returns true.
     */
    private static long lastClickTime;

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 按 pattern 格式化，例如 (2019-03-08 09:05:00, "yyyyMMddHHmmss") 为 "20190308090500"
     */
    public static String formatDate(Date date, String pattern) {
        // A new SimpleDateFormat is made on each call, since that class keeps mutable state and is
        // not thread-safe.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 把 fromPattern 的时间字符串改写为 toPattern，例如
     * ("2019-03-08 09:05:00", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd") 为 "2019-03-08"。
     * 不能按 fromPattern 解析时原样返回。
     */
    public static String reformatDate(String time, String fromPattern, String toPattern) {
        Date date = parse(time, fromPattern);
        return date == null ? time : formatDate(date, toPattern);
    }

    /**
     * 今天的时间只显示 "HH:mm"，其余日子显示 "yyyy-MM-dd"
     */
    public static String formatTodayOrDate(String time) {
        Date date = parse(time, SERVER_PATTERN);
        if (date == null) {
            return time;
        }
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(getCurrentTimeMillis());
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        if (sameDay(now, then)) {
            return formatDate(date, "HH:mm");
        }
        return formatDate(date, "yyyy-MM-dd");
    }

    /**
     * 操作记录的时间：今天 "今天 HH:mm"，昨天 "昨天 HH:mm"，今年 "MM-dd HH:mm"，更早 "yyyy-MM-dd HH:mm"
     */
    public static String formatFriendlyTime(String time) {
        Date date = parse(time, SERVER_PATTERN);
        if (date == null) {
            return time;
        }
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(getCurrentTimeMillis());
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        if (sameDay(now, then)) {
            return "今天 " + formatDate(date, "HH:mm");
        }
        // Cloned so that now itself is not moved. On 1 January the add rolls back into the
        // previous year, so a time on 31 December shows as "昨天".
        Calendar yesterday = (Calendar) now.clone();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (sameDay(yesterday, then)) {
            return "昨天 " + formatDate(date, "HH:mm");
        }
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            return formatDate(date, "MM-dd HH:mm");
        }
        return formatDate(date, "yyyy-MM-dd HH:mm");
    }

    /**
     * 距现在多久：不到 1 分钟 "刚刚"，不到 1 小时 "N分钟前"，不到 1 天 "N小时前"，不到 30 天 "N天前"，
     * 更早显示 "yyyy-MM-dd"。将来的时间（时钟不一致）也算 "刚刚"。
     */
    public static String getRelativeTime(String time) {
        Date date = parse(time, SERVER_PATTERN);
        if (date == null) {
            return time;
        }
        long diff = getCurrentTimeMillis() - date.getTime();
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            // Integer division floors, so 59 minutes 59 seconds shows as "59分钟前".
            return diff / MINUTE + "分钟前";
        }
        if (diff < DAY) {
            // 119 minutes shows as "1小时前" by the same flooring.
            return diff / HOUR + "小时前";
        }
        if (diff < 30 * DAY) {
            return diff / DAY + "天前";
        }
        return formatDate(date, "yyyy-MM-dd");
    }

    /**
     * 防止连续点击：距上一次返回 true 超过 1 秒才返回 true（并从这一刻重新计时）
     */
    public static synchronized boolean isClickIntervalElapsed() {
        long now = getCurrentTimeMillis();
        // The comparison is strict: a call exactly 1000 ms after the last accepted one is still
        // refused. The timer is shared by every caller in the process.
        if (now - lastClickTime > CLICK_INTERVAL) {
            lastClickTime = now;
            return true;
        }
        return false;
    }

    private static Date parse(String time, String pattern) {
        if (time == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        // Non-lenient parsing rejects a date such as "2019-02-30 10:00:00" instead of rolling it
        // into March, so it is shown unchanged.
        format.setLenient(false);
        try {
            return format.parse(time.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        // The year is compared too, so the same day-of-year in two different years is not the same
        // day.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
