/*
 * Shows toasts through the application context: one reused centered toast, and a fresh
 * default-position toast per call.
 */
package com.welsarel.zhejiangjiuyu.util;

import android.view.Gravity;
import android.widget.Toast;

import com.welsarel.zhejiangjiuyu.base.app.AnXinApplication;

public class ToastUtil {

    /**
     * Shared by showCenterToast, so a new message replaces the text of the current toast instead
     * of queueing another.
     */
    private static Toast toast;

    /**
     * 以toast在手机正中央的形式显示
     *
     * @param message 要显示的内容
     */
    public static void showCenterToast(String message) {
        if (toast == null) {
            toast = Toast.makeText(AnXinApplication.getInstance(), message, Toast.LENGTH_SHORT);
            // 设置toast显示的位置
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            // 设置要显示的内容
            toast.setText(message);
        }
        // 显示toast
        toast.show();
    }

    public static void showShortToast(String message){
        // Creates a new toast on each call, with Toast.LENGTH_LONG.
        Toast.makeText(AnXinApplication.getInstance(), message, Toast.LENGTH_LONG).show();
    }
}
