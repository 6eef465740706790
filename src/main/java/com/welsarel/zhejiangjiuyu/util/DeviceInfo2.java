package com.welsarel.zhejiangjiuyu.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.UUID;

/**
 * 设备信息：界面版本（皮肤、登录蒙版）、设备唯一标识和系统类型
 * <p>
 * getSkin and getLoginMask read the two settings that ChooseDermaActivity writes: "derma"
 * ("0" initial skin, "1" skin one) and "login_mask" ("0" no mask, "1" mask). An unset or empty
 * setting reads as "0", the initial skin and no mask.
 */
public class DeviceInfo2 {

    public static final String ROM_MIUI = "sys_miui";
    public static final String ROM_EMUI = "sys_emui";
    public static final String ROM_FLYME = "sys_flyme";
    public static final String ROM_OTHER = "sys_other";

    /**
     * Settings.Secure.ANDROID_ID that many early devices share, so it names no single device.
     */
    private static final String SHARED_ANDROID_ID = "9774d56d682e549c";

    private final Context context;

    public DeviceInfo2(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * 当前皮肤："0" 初始皮肤，"1" 一号皮肤
     */
    public static String getSkin(Context context) {
        return settingOrZero(context, "derma");
    }

    /**
     * 登录页蒙版："0" 无蒙版，"1" 有蒙版
     */
    public static String getLoginMask(Context context) {
        return settingOrZero(context, "login_mask");
    }

    private static String settingOrZero(Context context, String key) {
        String value = SharedPrefsUtil.getString2(context, key);
        return TextUtils.isEmpty(value) ? "0" : value;
    }

    /**
     * 设备标识：由 ANDROID_ID 生成的固定 UUID；取不到或是多台设备共用的值时为随机 UUID。
     * The caller stores it once ("only_uuid"), so a random one stays fixed for the install.
     */
    public UUID getUuid() {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(androidId) || SHARED_ANDROID_ID.equals(androidId)) {
            return UUID.randomUUID();
        }
        return UUID.nameUUIDFromBytes(androidId.getBytes(Charset.forName("UTF-8")));
    }

    /**
     * 系统类型：ROM_MIUI、ROM_EMUI、ROM_FLYME 或 ROM_OTHER，由系统属性判断
     */
    public static String getRomType() {
        if (!TextUtils.isEmpty(systemProperty("ro.miui.ui.version.name"))) {
            return ROM_MIUI;
        }
        if (!TextUtils.isEmpty(systemProperty("ro.build.version.emui"))) {
            return ROM_EMUI;
        }
        String display = Build.DISPLAY;
        if (display != null && display.toLowerCase().contains("flyme")) {
            return ROM_FLYME;
        }
        return ROM_OTHER;
    }

    private static String systemProperty(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}
