/*
 * Checks MoneyUtil's formatting of doubles and numeric strings with its three pattern constants.
 * It also checks parseIconSize, which turns a settings string into a width and height in pixels by
 * way of DensityUtils.dp2px.
 */
package com.welsarel.zhejiangjiuyu.util;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/**
 * Amounts on the money screens, and the level icon size from the business settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MoneyUtilTest {

    @Test
    public void amountsRoundHalfUpOnTheDecimalValue() {
        // As a double 2.675 lies just below 2.675; the amount still rounds up.
        assertEquals("2.68", MoneyUtil.format(2.675, MoneyUtil.FORMAT_TWO_DECIMALS));
        // FORMAT_TWO_DECIMALS always keeps two decimals, even for a whole amount.
        assertEquals("100.00", MoneyUtil.format(100.0, MoneyUtil.FORMAT_TWO_DECIMALS));
        // MONEY_PATTERN groups thousands and keeps two decimals, so 12345.6 becomes "12,345.60"
        // and 0.1 keeps its leading zero as "0.10".
        assertEquals("12,345.60", MoneyUtil.format(12345.6, MoneyUtil.MONEY_PATTERN));
        assertEquals("0.10", MoneyUtil.format(0.1, MoneyUtil.MONEY_PATTERN));
        // FORMAT_DEFAULT drops trailing zeros: 100.0 becomes "100", while 12.5 keeps its one
        // decimal.
        assertEquals("100", MoneyUtil.format(100.0, MoneyUtil.FORMAT_DEFAULT));
        assertEquals("12.5", MoneyUtil.format(12.5, MoneyUtil.FORMAT_DEFAULT));
    }

    @Test
    public void amountsSentAsTextAreFormattedAlike() {
        assertEquals("88.80", MoneyUtil.format("88.8", MoneyUtil.FORMAT_TWO_DECIMALS));
        // Text that does not parse as a number is formatted as zero.
        assertEquals("0.00", MoneyUtil.format("not a number", MoneyUtil.FORMAT_TWO_DECIMALS));
    }

    @Test
    public void iconSizeIsReadAsWidthAndHeightInDp() {
        Context context = RuntimeEnvironment.getApplication();
        // Expected sizes go through dp2px too, so the checks hold at any screen density.
        int dp40 = DensityUtils.dp2px(context, 40);
        int dp20 = DensityUtils.dp2px(context, 20);
        int dp16 = DensityUtils.dp2px(context, 16);
        assertArrayEquals(new int[]{dp40, dp20}, MoneyUtil.parseIconSize(context, "40,20"));
        // Either a comma or an asterisk separates width and height. A single number gives a
        // square, and null or non-numeric text falls back to 16 dp square.
        assertArrayEquals(new int[]{dp40, dp20}, MoneyUtil.parseIconSize(context, "40*20"));
        assertArrayEquals(new int[]{dp40, dp40}, MoneyUtil.parseIconSize(context, "40"));
        assertArrayEquals(new int[]{dp16, dp16}, MoneyUtil.parseIconSize(context, null));
        assertArrayEquals(new int[]{dp16, dp16}, MoneyUtil.parseIconSize(context, "big"));
    }
}
