/*
 * Offers info, error, debug and exception logging methods, but every body is empty, so calls from
 * GsonUtil and others produce no output.
 */
package com.welsarel.zhejiangjiuyu.util;

/**
 * 日志处理工具类,当前不输出任何日志
 */
public class LogUtil {
    public static void logInfo(String msg) {
    }

    public static void logInfo(String url, String msg) {
    }

    public static void logError(String msg) {
    }

    public static void logError(String url, String msg) {
    }

    public static void logException(Class clazz, Exception e) {
    }

    public static void logDebug(String msg) {
    }

    public static void logDebug(String url, String msg) {
    }
}
