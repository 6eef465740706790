/*
 * Checks DateUtil against server-style "yyyy-MM-dd HH:mm:ss" strings: fixed-pattern formatting,
 * reformatting, relative ages, today-or-date labels, and a one-second tap guard. serverTime builds
 * such strings from epoch milliseconds, so each expectation is computed from the current clock.
 */
package com.welsarel.zhejiangjiuyu.util;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The server sends times as "yyyy-MM-dd HH:mm:ss"; the lists show them through DateUtil.
 */
public class DateUtilTest {

    /**
     * Uses the default time zone and drops milliseconds, so the parsed time can be up to 999 ms
     * earlier than millis.
     */
    private static String serverTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    @Test
    public void formatsAndReformatsServerTimes() {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes milliseconds and every other field first, so the stamp below is exact.
        calendar.clear();
        calendar.set(2019, Calendar.MARCH, 8, 9, 5, 7);
        // The stamp that upload keys and batch ids start with.
        assertEquals("20190308090507", DateUtil.formatDate(calendar.getTime(), "yyyyMMddHHmmss"));
        // Registration dates are shown without the time of day.
        assertEquals("2019-03-08",
                DateUtil.reformatDate("2019-03-08 09:05:07", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
        // What does not parse is shown as it came.
        assertEquals("--", DateUtil.reformatDate("--", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
    }

    @Test
    public void relativeTimesCountBackFromNow() {
        long now = System.currentTimeMillis();
        assertEquals("刚刚", DateUtil.getRelativeTime(serverTime(now)));
        // The extra 500 ms keeps each age past a whole count of minutes, hours or days, so
        // rounding down gives 5, 3 and 2.
        assertEquals("5分钟前", DateUtil.getRelativeTime(serverTime(now - 5 * 60 * 1000L - 500)));
        assertEquals("3小时前", DateUtil.getRelativeTime(serverTime(now - 3 * 3600 * 1000L - 500)));
        assertEquals("2天前", DateUtil.getRelativeTime(serverTime(now - 2 * 24 * 3600 * 1000L - 500)));
        // At 40 days old the age is no longer worded relatively; a plain date is shown.
        long old = now - 40 * 24 * 3600 * 1000L;
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(old)),
                DateUtil.getRelativeTime(serverTime(old)));
    }

    @Test
    public void messageTimesShowTheClockTodayAndTheDateBefore() {
        long now = System.currentTimeMillis();
        assertEquals(new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(now)),
                DateUtil.formatTodayOrDate(serverTime(now)));
        // Two days back shows the date, while a time from today shows only the clock.
        long twoDaysAgo = now - 2 * 24 * 3600 * 1000L;
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(twoDaysAgo)),
                DateUtil.formatTodayOrDate(serverTime(twoDaysAgo)));
        long yesterday = now - 24 * 3600 * 1000L;
        // formatFriendlyTime labels the previous day with 昨天 followed by its clock time.
        assertEquals("昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(yesterday)),
                DateUtil.formatFriendlyTime(serverTime(yesterday)));
    }

    @Test
    public void aSecondTapWithinASecondIsRefused() {
        // This first call only records the tap; its result is ignored. The call right after must
        // return false.
        DateUtil.isClickIntervalElapsed();
        assertFalse(DateUtil.isClickIntervalElapsed());
    }
}
