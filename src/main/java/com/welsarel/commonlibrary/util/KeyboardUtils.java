/*
 * Hides or shows the soft keyboard through the InputMethodManager system service. Each hide method
 * that takes an Activity first finds a view in it and then passes through hideKeyboard(Context,
 * View), and every method returns without acting on a null argument.
 */
package com.welsarel.commonlibrary.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘的显示与隐藏
 */
public class KeyboardUtils {

    /**
     * 隐藏当前界面弹出的软键盘
     * <p>
     * The window token is taken from the focused view, or from the decor view when nothing has
     * focus, so the keyboard is closed in both cases.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hideKeyboard(activity, view);
    }

    /**
     * 隐藏 view 所在窗口的软键盘
     */
    public static void hideKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        // A null manager is skipped, so the call then leaves the keyboard as it is.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flags 0 asks for the keyboard to be hidden however it was shown; the focused view
            // and the decor view both give the token of the activity's own window.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Same as hideKeyboard(Context, View) with the arguments in the other order.
     */
    public static void hideKeyboard(View view, Context context) {
        hideKeyboard(context, view);
    }

    /**
     * 让 view 获得焦点并弹出软键盘
     */
    public static void showKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        // The view is made focusable, touch mode included, before requestFocus, because a view
        // that cannot take focus refuses it and the keyboard would then open for no view.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT marks the request as not an explicit user action, so the system may
            // decline it.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Alias of hideKeyboard(Activity), as is hideSoftKeyboard.
     */
    public static void hideSoftInput(Activity activity) {
        hideKeyboard(activity);
    }

    public static void hideSoftKeyboard(Activity activity) {
        hideKeyboard(activity);
    }
}
