/*
 * Gives uniform random integers from one shared Random.
 */
package com.welsarel.zhejiangjiuyu.util;

import java.util.Random;

/**
 * 随机数
 */
public class RandomUtil {

    private static final Random RANDOM = new Random();

    /**
     * min 到 max 之间的随机整数，两端都包含，例如 (1000, 9999) 总是四位数
     */
    public static int randomInt(int min, int max) {
        // max must not be below min, or nextInt gets a bound that isn't positive and throws.
        return min + RANDOM.nextInt(max - min + 1);
    }
}
