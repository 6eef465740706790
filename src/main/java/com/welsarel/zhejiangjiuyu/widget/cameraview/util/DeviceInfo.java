package com.welsarel.zhejiangjiuyu.widget.cameraview.util;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

/**
 * 设备信息
 * <p>
 * The device's maker and model, its system, and its type, as the request headers report them.
 */
public class DeviceInfo {

    /**
     * Maker and model, e.g. "Xiaomi MI 8"; the model alone when it starts with the maker's name.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        String model = Build.MODEL == null ? "" : Build.MODEL;
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return model;
        }
        return manufacturer + " " + model;
    }

    /**
     * The system and its version, e.g. "Android 9".
     */
    public static String getSystemName() {
        return "Android " + Build.VERSION.RELEASE;
    }

    /**
     * "tablet" on a large or extra-large screen, else "phone".
     */
    public static String getDeviceType() {
        int size = Resources.getSystem().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? "tablet" : "phone";
    }
}
