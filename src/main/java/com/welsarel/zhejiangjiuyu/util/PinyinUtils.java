package com.welsarel.zhejiangjiuyu.util;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * 汉字拼音首字母
 * <p>
 * Uses the GB2312 code order: level-1 characters (the 3755 common ones) are sorted by pinyin, so
 * the letter follows from the area code and position of the character. Level-2 characters and
 * symbols give "#".
 */
public class PinyinUtils {

    /**
     * Area/position codes where each initial letter begins in GB2312, and the end of level 1.
     */
    private static final int[] LETTER_STARTS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787,
            3106, 3212, 3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final char[] LETTERS = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L', 'M',
            'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z'};

    /**
     * 第一个字的拼音首字母（大写），英文字母开头取其大写，其余为 "#"。例如 "中国" 为 "Z"，"america" 为 "A"
     */
    public static String getFirstLetter(String text) {
        if (text == null || text.trim().length() == 0) {
            return "#";
        }
        char first = text.trim().charAt(0);
        if ((first >= 'a' && first <= 'z') || (first >= 'A' && first <= 'Z')) {
            return String.valueOf(first).toUpperCase(Locale.US);
        }
        byte[] bytes = String.valueOf(first).getBytes(Charset.forName("GB2312"));
        if (bytes.length < 2) {
            return "#";
        }
        int code = ((bytes[0] & 0xFF) - 160) * 100 + ((bytes[1] & 0xFF) - 160);
        for (int i = 0; i < LETTERS.length; i++) {
            if (code >= LETTER_STARTS[i] && code < LETTER_STARTS[i + 1]) {
                return String.valueOf(LETTERS[i]);
            }
        }
        return "#";
    }
}
