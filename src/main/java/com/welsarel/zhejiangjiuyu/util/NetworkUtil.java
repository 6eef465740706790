/*
 * Answers connectivity questions through the ConnectivityManager of the application context from
 * AnXinApplication, so those checks need no caller context. It also reports whether notifications
 * are enabled for a given context and opens the matching system settings screen.
 */
package com.welsarel.zhejiangjiuyu.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

import com.welsarel.zhejiangjiuyu.base.app.AnXinApplication;

/**
 * 网络状态判断工具类
 */
public class NetworkUtil {

    /**
     * 判断当前使用的是否是移动网络
     *
     * @return true:是
     */
    public static boolean isMobileNetworkAvailable() {
        // The active network's type tells whether traffic would go over mobile data.
        ConnectivityManager connectivityManager = (ConnectivityManager) AnXinApplication.getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeInfo = connectivityManager.getActiveNetworkInfo();
        // No active network, or an active network of any other type such as Wi-Fi, returns false.
        if (activeInfo == null || activeInfo.getType() != ConnectivityManager.TYPE_MOBILE) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 判断网络可用情况
     *
     * @return true:可用
     */
    public static boolean isNetworkAvailable() {
        boolean isAvailable = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) AnXinApplication.getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only a null active network gives false; the connection state of a non-null one is not
        // checked.
        if (null != connectivityManager.getActiveNetworkInfo()) {
            isAvailable = true;
        }
        return isAvailable;
    }

    /**
     * 本应用的通知是否允许显示
     */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 打开本应用的通知设置页（Android 8.0 以下为应用详情页）
     */
    public static void openNotificationSettings(Context context) {
        Intent intent;
        // From Android 8.0 (API 26) the app's own notification settings page is addressed by
        // package extra. Earlier versions open the app details page through a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        // NEW_TASK is needed when context is not an activity, such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
