/*
 * Wraps one shared Gson instance, created in the static initializer, to turn objects into JSON
 * text and parse it back. A parse exception is handed to LogUtil.logException and yields null.
 */
package com.welsarel.zhejiangjiuyu.util;

import com.google.gson.Gson;

/**
 * Json解析工具类
 * 描述:通过gson解析工具类对数据进行解析
 */
public class GsonUtil {
    private static Gson gson = null;

    static {
        if (gson == null) {
            gson = new Gson();
        }
    }

    public static String toJson(Object object) {
        String jsonStr = null;
        if (gson != null) {
            jsonStr = gson.toJson(object);
        }
        return jsonStr;
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        T result = null;
        try {
            if (gson != null) {
                result = gson.fromJson(json, classOfT);
            }
        } catch (Exception e) {
            LogUtil.logException(GsonUtil.class, e);
        }
        // Null here covers both a parse exception and a null or empty input, which Gson itself
        // maps to null.
        return result;
    }
}
