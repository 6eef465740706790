/*
 * Null and blank checks plus small string helpers, including timestamps with random digits
 * appended.
 */
package com.welsarel.zhejiangjiuyu.util;

import java.util.Date;

public class StringUtil {
    /**
     * True for null, or for an object whose String.valueOf text is empty after trim, such as "  ".
     * An exception from toString is logged and counts as not null.
     */
    public static boolean isNull(Object object) {
        if (object != null) {
            try {
                if (String.valueOf(object).trim().length() != 0)
                    return false;
            } catch (Exception e) {
                LogUtil.logException(StringUtil.class, e);
                return false;
            }
        }
        return true;
    }

    public static String nullToEmpty(String str) {
        if (str == null)
            str = ""; 
        return str;
    }

    public static String defaultIfNull(String str, String defaultStr) {
        if (str != null)
            return str; 

        return defaultStr;
    }

    public static String removeCharAt(String str, int index) {
        // index must be from 0 to length-1. removeCharAt("abc", 1) gives "ac", while an index
        // equal to the length throws StringIndexOutOfBoundsException.
        return (str.substring(0, index) + str.substring(index + 1));
    }

    public static String createTimeStampWith4RandomDigits() {
        String time = DateUtil.formatDate(new Date(), "yyyyMMddHHmmss");
        String rand = String.valueOf(RandomUtil.randomInt(1000, 9999));
        return (time + rand);
    }

    public static String createTimeStampWith6RandomDigits() {
        String time = DateUtil.formatDate(new Date(), "yyyyMMddHHmmss");
        String rand = String.valueOf(RandomUtil.randomInt(100000, 999999));
        return (time + rand);
    }

    public static boolean isNotEmptyOrDash(String str) {
        // The dash test uses the untrimmed text, so only exactly "-" is rejected and " -" passes.
        return ((!(isNull(str))) && (!(str.equals("-"))));
    }

    public static String removeSpaces(String value) {
        return isNull(value) ? "" : value.replace(" ", "");
    }

    public static String[] splitByPipe(String str) {
        // The pipe is escaped because split takes a regex. Trailing empty parts are dropped, so
        // "a||b|" gives [a, , b].
        return str.split("\\|");
    }
}
