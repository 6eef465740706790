/*
 * Converts between dp and px using the display density, rounding by adding 0.5 before truncating.
 * The four alias methods all return dp2px.
 */
package com.welsarel.zhejiangjiuyu.util;

import android.content.Context;

/**
 * dp 与 px 的换算，结果四舍五入到整像素
 */
public class DensityUtils {

    /**
     * dp 转 px，例如密度为 2.0 时 12.3dp 为 25px
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The cast truncates toward zero, so negative input rounds toward zero: -12.3dp at density
        // 2.0 gives -24.6 + 0.5 = -24.1, which becomes -24.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * px 转 dp，例如密度为 2.0 时 25px 为 13dp
     */
    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * This and the three methods below all return dp2px for the same arguments.
     */
    public static int dpToPx(Context context, float dpValue) {
        return dp2px(context, dpValue);
    }

    public static int dipToPx(Context context, float dpValue) {
        return dp2px(context, dpValue);
    }

    public static int toPixels(Context context, float dpValue) {
        return dp2px(context, dpValue);
    }

    public static int dp(Context context, float dpValue) {
        return dp2px(context, dpValue);
    }
}
