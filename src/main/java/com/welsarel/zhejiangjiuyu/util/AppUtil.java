/*
 * Static helpers about the running app and device. Version name and code come from the app's own
 * PackageInfo, looked up through the AnXinApplication singleton. Running-task checks go through
 * ActivityManager, ROM checks compare DeviceInfo2.getRomType() with its constants, and the login
 * check reads the LoginBean singleton. The only mutable state is the static timestamp behind the
 * one-minute refresh throttle, and only the synchronized needRefresh writes it.
 */
package com.welsarel.zhejiangjiuyu.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.welsarel.zhejiangjiuyu.base.app.AnXinApplication;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;

import java.util.List;

/**
 * 应用工具类
 */

public class AppUtil {
    /**
     * 当前手机系统版本是否在Android7.0 以上
     */
    public static boolean isNougatOrLater() {
        // API level 24 (N) is Android 7.0. UpdateManager uses this to choose between a
        // FileProvider content URI and a plain file URI for the installer.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * 获取应用程序版本名称信息
     * @return 当前应用的版本名称
     */
    public static String getVersionName() {
        String          versionName = null;
        PackageManager  pm          = AnXinApplication.getInstance().getPackageManager();
        String          pName       = AnXinApplication.getInstance().getPackageName();
        PackageInfo     pi;
        
        try {
            pi = pm.getPackageInfo(pName, 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        
        // Stays null when the package lookup throws, so callers must handle a null name.
        return versionName;
    }

    /**
     * 获取应用程序版本号
     * @return 当前应用的版本号
     */
    public static int getVersionCode() {
        int            versionCode = 0;
        PackageManager pm          = AnXinApplication.getInstance().getPackageManager();
        String         pName       = AnXinApplication.getInstance().getPackageName();
        PackageInfo    pi;
        
        try {
            pi = pm.getPackageInfo(pName, 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        
        // 0 means the lookup failed. UpdateManager.isNewerVersion then treats any positive server
        // code as newer.
        return versionCode;
    }

    /**
     * 判断应用是否有正在运行的任务
     */
    public static boolean isAppRunning(Context mContext, String packageName) {
        ActivityManager                    am          = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Scans at most 100 tasks. On recent Android versions the system returns only a subset,
        // mostly the caller's own tasks.
        List<ActivityManager.RunningTaskInfo> taskList    = am.getRunningTasks(100);
        boolean                            isAppRunning = false;
        
        for (ActivityManager.RunningTaskInfo info : taskList) {
            // A task counts if either its top or its root activity belongs to the package. The
            // loop stops at the first match.
            if (info.topActivity.getPackageName().equals(packageName) || info.baseActivity.getPackageName()
                                                                                          .equals(packageName)) {
                isAppRunning = true;
                Log.i("ActivityService isRun()", info.topActivity.getPackageName() + " info.baseActivity.getPackageName()=" + info.baseActivity.getPackageName());
                break;
            }
        }
        
        Log.i("ActivityService isRun()", packageName + " 程序   ...isAppRunning......"
                + isAppRunning);
        return isAppRunning;
    }

    //判断栈顶Activity的类名是否包含指定字符串
    public static boolean isTopActivityClass(Context mContext, String classNamePart){
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        // Matches by substring, so a part such as "Main" matches any top activity whose class name
        // contains it.
        return list.get(0).topActivity.getClassName().contains(classNamePart);
    }

    /**
     * 登录数据至少相隔多久才重新拉取
     */
    private static final long REFRESH_INTERVAL = 60 * 1000L;

    /**
     * 0 means a refresh has never been granted.
     */
    private static long lastRefreshTime;

    /**
     * 是否为小米 MIUI 系统
     */
    public static boolean isMiui() {
        return DeviceInfo2.ROM_MIUI.equals(DeviceInfo2.getRomType());
    }

    /**
     * 是否为华为 EMUI 系统
     */
    public static boolean isEmui() {
        return DeviceInfo2.ROM_EMUI.equals(DeviceInfo2.getRomType());
    }

    /**
     * 是否有已登录的用户（内存中的 LoginBean）
     */
    public static boolean isLoggedIn() {
        return LoginBean.getInstance() != null;
    }

    /**
     * 是否需要重新拉取登录数据：距上一次返回 true 超过一分钟（或从未返回过）才为 true，并从这一刻重新计时
     */
    public static synchronized boolean needRefresh() {
        long now = System.currentTimeMillis();
        // Example: after a grant at t=0, a call at 30 s returns false and leaves the timestamp
        // alone. A call at 61 s returns true and restarts the window. A call exactly 60 000 ms
        // later still returns false because the test is strict.
        if (lastRefreshTime == 0 || now - lastRefreshTime > REFRESH_INTERVAL) {
            lastRefreshTime = now;
            return true;
        }
        return false;
    }
}
