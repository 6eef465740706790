package com.welsarel.zhejiangjiuyu.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Android 4.4：状态栏设为半透明，在它下面放一块指定颜色的视图
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
class StatusBarKitKat {

    private static final String STATUS_BAR_VIEW_TAG = "status_bar_color_view";

    static void setStatusBarColor(Activity activity, int statusBarColor) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        int statusBarHeight = StatusBarBuilder.getStatusBarHeight(activity);

        // One colour view per window: a second call only recolours it.
        View statusBarView = decorView.findViewWithTag(STATUS_BAR_VIEW_TAG);
        if (statusBarView == null) {
            statusBarView = new View(activity);
            statusBarView.setTag(STATUS_BAR_VIEW_TAG);
            decorView.addView(statusBarView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight));
        }
        statusBarView.setBackgroundColor(statusBarColor);

        // The content moves down by the bar's height, so nothing is drawn under the bar.
        StatusBarUtil.setStatusBarPadding(activity, statusBarHeight);
    }
}
