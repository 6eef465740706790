package com.welsarel.zhejiangjiuyu.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.welsarel.zhejiangjiuyu.base.app.AnXinApplication;

/**
 * 网络状态判断工具类
 */
public class NetworkUtil {

    /**
     * 判断是否存在移动网络信息
     *
     * @return true:存在
     */
    public static boolean isMobileNetworkAvailable() {
        // getNetworkInfo(TYPE_MOBILE) is non-null whenever the device has a mobile interface, so
        // true does not mean a mobile connection is up.
        ConnectivityManager connectivityManager = (ConnectivityManager) AnXinApplication.getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobNetInfo == null) {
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
        // Any active default network counts, since isConnected() is not checked. This relies on
        // AnXinApplication.getInstance() being set.
        if (null != connectivityManager.getActiveNetworkInfo()) {
            isAvailable = true;
        }
        return isAvailable;
    }
}
