/*
 * Sets the status bar color and, where possible, dark status bar icons, choosing the path by API
 * level. setStatusBarColorCompat first tries the two reflective dark-mode setters. If one
 * succeeds, it colors the bar directly or through setStatusBarColorByVersion. Otherwise API 23 and
 * above use the light status bar flag, and older versions fall back to StatusBarBuilder. Below API
 * 19 nothing changes.
 */
package com.welsarel.zhejiangjiuyu.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.welsarel.zhejiangjiuyu.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtil {
    /**
     * 根据系统版本设置状态栏颜色
     */
    public static void setStatusBarColorByVersion(Activity activity, int statusBarColor) {
        // Delegates to StatusBarLollipop from API 21 and to StatusBarKitKat on 19 and 20; earlier
        // versions are left as they are.
        if (Build.VERSION.SDK_INT >= 21) {
            StatusBarLollipop.setStatusBarColor(activity, statusBarColor);
        }
        else if (Build.VERSION.SDK_INT >= 19) {
            StatusBarKitKat.setStatusBarColor(activity, statusBarColor);
        }
    }

    /**
     * 修改状态栏颜色
     */
    public static void setStatusBarColorCompat(Activity activity, int statusBarColor) {
        if (Build.VERSION.SDK_INT >= 19) {
            // The || stops at the first success, so setMeizuStatusBarDarkMode runs only when
            // setMiuiStatusBarDarkMode returns false. setMiuiStatusBarDarkMode changes window
            // flags before its reflection, so those flags stay set whichever branch follows.
            if(setMiuiStatusBarDarkMode(activity,true)||setMeizuStatusBarDarkMode(activity,true)){
                if (Build.VERSION.SDK_INT >= 21) {
                    activity.getWindow().setStatusBarColor(statusBarColor);//魅族,小米设置状态栏字体为深色

                } else if (Build.VERSION.SDK_INT >= 19) {
                    //修改状态栏颜色
                    setStatusBarColorByVersion(activity,statusBarColor);
                }
            }else{
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    activity.getWindow()
                            .setBackgroundDrawableResource(android.R.color.transparent);
                    // This call replaces the whole visibility value with dark icons plus
                    // full-screen layout. Content then draws under the bar until the first content
                    // child fits system windows below.
                    activity.getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    activity.getWindow().setStatusBarColor(statusBarColor);
                    //从父级开始view铺满
                    ViewGroup mContentView = (ViewGroup) activity.getWindow().findViewById(Window.ID_ANDROID_CONTENT);
                    View mChildView = mContentView.getChildAt(0);
                    if (mChildView != null) {

                        mChildView.setFitsSystemWindows(true);
                        // requestApplyInsets makes the new fitsSystemWindows value take effect now
                        // instead of at the next inset dispatch.
                        android.support.v4.view.ViewCompat.requestApplyInsets(mChildView);
                    }
                }else{
                    // Below API 23 the bar is colored with R.color.theme_bg_blue through
                    // StatusBarBuilder.
                    StatusBarBuilder.from(activity).setStatusBarColor(activity.getResources().getColor(R.color.theme_bg_blue)).init();

                }
            }
        }
    }

    /**
     * 设置状态栏图标为深色和小米MIUI特定的文字风格
     * 可以用来判断是否为MIUI用户
     *
     * @param activity 需要设置的activity
     * @param dark     是否把状态栏文字及图标颜色设置为深色
     * @return boolean 成功执行返回true
     *
     */
    static boolean setMiuiStatusBarDarkMode(Activity activity, boolean dark) {
        boolean result = false;
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            int darkModeFlag = 0;
            // The class and static field are looked up by name. Any failure along the way, such as
            // the class not existing, is printed and leaves the result false.
            Class<?> layoutParams = Class
                    .forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            darkModeFlag = field.getInt(layoutParams);
            Method setExtraFlags = clazz.getMethod("setExtraFlags", int.class, int.class);
            // Passing darkModeFlag as the mask changes only that bit: it is set when dark is true
            // and cleared when false.
            setExtraFlags.invoke(activity.getWindow(), dark ? darkModeFlag : 0, darkModeFlag);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 设置状态栏图标为深色和魅族特定的文字风格
     * 可以用来判断是否为Flyme用户
     *
     * @param activity 需要设置的activity
     * @param dark     是否把状态栏文字及图标颜色设置为深色
     * @return boolean 成功执行返回true
     *
     */
    static boolean setMeizuStatusBarDarkMode(Activity activity, boolean dark) {
        boolean result = false;
        try {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class
                    .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class
                    .getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The bit comes from a static field, hence getInt(null), while meizuFlags is read from
            // this window's own LayoutParams. For example, value 0b100 with bit 0b001 becomes
            // 0b101 for dark and stays 0b100 otherwise.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (dark) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            // Writing the modified LayoutParams back with setAttributes is what applies the
            // change.
            activity.getWindow().setAttributes(lp);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 为内容视图设置顶部内边距
     *
     * @param activity 需要设置的activity
     *
     */
    static void setStatusBarPadding(Activity activity ,int statusBarHeight) {
        // Sets the content frame's top padding and resets left, right and bottom padding to 0.
        ViewGroup mContentView = (ViewGroup) activity.getWindow().findViewById(Window.ID_ANDROID_CONTENT);
        mContentView.setPadding(0,statusBarHeight,0,0);
    }
}
