package com.welsarel.zhejiangjiuyu.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/**
 * Android 5.0 及以上：状态栏由系统按颜色绘制
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class StatusBarLollipop {

    static void setStatusBarColor(Activity activity, int statusBarColor) {
        Window window = activity.getWindow();
        // The window must draw the bar background itself, and a translucent flag would override
        // the colour.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusBarColor);
    }
}
