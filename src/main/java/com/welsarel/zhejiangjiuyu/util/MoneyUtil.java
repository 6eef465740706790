/*
 * Formats money amounts with DecimalFormat patterns over BigDecimal values, and turns the
 * configured group icon size into pixel width and height. Both format overloads convert to
 * BigDecimal and share one private formatter, so rounding and separators are the same for doubles
 * and strings.
 */
package com.welsarel.zhejiangjiuyu.util;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 金额格式化，以及业务配置里等级图标尺寸的解析
 */
public class MoneyUtil {

    /**
     * 去掉末尾的 0，最多两位小数：100 为 "100"，12.5 为 "12.5"
     */
    public static final String FORMAT_DEFAULT = "0.##";

    /**
     * 固定两位小数：100 为 "100.00"
     */
    public static final String FORMAT_TWO_DECIMALS = "0.00";

    /**
     * 千分位加两位小数：12345.6 为 "12,345.60"
     */
    public static final String MONEY_PATTERN = ",##0.00";

    /**
     * 等级图标缺省尺寸（dp），在配置缺失或写错时使用
     */
    private static final int DEFAULT_ICON_SIZE_DP = 16;

    /**
     * 按 pattern 格式化金额，四舍五入（HALF_UP）按十进制数值进行，例如 (2.675, "0.00") 为 "2.68"
     */
    public static String format(double money, String pattern) {
        // BigDecimal.valueOf goes through Double.toString, so 2.675 becomes exactly 2.675 and
        // HALF_UP gives 2.68, where the binary double would round to 2.67.
        return format(BigDecimal.valueOf(money), pattern);
    }

    /**
     * 金额以字符串给出时（如业务配置里的 recharge_money_min），不是数字的按 0 处理
     */
    public static String format(String money, String pattern) {
        BigDecimal value;
        try {
            value = new BigDecimal(money.trim());
        } catch (Exception e) {
            value = BigDecimal.ZERO;
        }
        return format(value, pattern);
    }

    private static String format(BigDecimal money, String pattern) {
        // US symbols keep '.' as the decimal point and ',' as the grouping mark on every device
        // locale.
        DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(money);
    }

    /**
     * 解析业务配置 group_icon_size（"宽,高"，单位 dp，也接受 "宽*高"、"宽x高"），返回像素 {宽, 高}。
     * 只有一个数时宽高相同；为空或写错时用缺省尺寸。
     */
    public static int[] parseIconSize(Context context, String iconSize) {
        int widthDp = DEFAULT_ICON_SIZE_DP;
        int heightDp = DEFAULT_ICON_SIZE_DP;
        if (iconSize != null && iconSize.trim().length() > 0) {
            String[] parts = iconSize.trim().split("\\s*[,*xX|]\\s*");
            try {
                widthDp = (int) Float.parseFloat(parts[0]);
                // "20x24" gives 20 and 24, "12.5" gives 12 for both, and "20," splits into one
                // part and gives 20 and 20.
                heightDp = parts.length > 1 ? (int) Float.parseFloat(parts[1]) : widthDp;
            } catch (NumberFormatException e) {
                // ",20" leaves an empty first part, whose parse fails, so both sizes fall back to
                // 16.
                widthDp = DEFAULT_ICON_SIZE_DP;
                heightDp = DEFAULT_ICON_SIZE_DP;
            }
        }
        return new int[]{DensityUtils.dp2px(context, widthDp), DensityUtils.dp2px(context, heightDp)};
    }
}
