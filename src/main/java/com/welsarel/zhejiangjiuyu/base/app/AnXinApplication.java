/*
 * Sets up the process on launch. It stores static references to itself and its context, opens the
 * greenDAO database session, installs MultiDex, installs the crash handler and saves a device id
 * in shared preferences if none is stored. Other code reaches these through the static getters,
 * which return null until onCreate has run. Activities added with addActivity are finished by
 * exitApp before the process is killed.
 */
package com.welsarel.zhejiangjiuyu.base.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;

import android.support.multidex.MultiDex;

import com.welsarel.zhejiangjiuyu.component.AppComponent;
import com.welsarel.zhejiangjiuyu.component.DaggerAppComponent2;
import com.welsarel.zhejiangjiuyu.di.module.ApiModule;
import com.welsarel.zhejiangjiuyu.di.module.ApplicationModule;
import com.welsarel.zhejiangjiuyu.util.AnalyticsEvents;
import com.welsarel.zhejiangjiuyu.util.DeviceInfo2;
import com.welsarel.zhejiangjiuyu.util.SharedPrefsUtil;
import com.welsarel.zhejiangjiuyu.model.bean.DaoMaster;
import com.welsarel.zhejiangjiuyu.model.bean.DaoSession;
import com.welsarel.zhejiangjiuyu.model.dao.MySQLiteOpenHelper;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.greendao.database.Database;

import java.util.HashSet;
import java.util.Set;

public class AnXinApplication extends Application {

    // 全局变量
    private static Context mContext;
    private static DaoSession daoSession;

    // 视图管理变量
    private Set<Activity> activities;
    private static AnXinApplication instance;
    public static AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // 建立静态引用
        instance = this;
        mContext = getApplicationContext();

        initDatabase();
        initMultiDex();

        AnalyticsEvents.disableDurationTrack();

        // The handler is given the application instance assigned just above, so this call must
        // stay after that assignment.
        CrashHandler.getInstance().init(instance);

        // 生成设备唯一标识
        String only_uuid = SharedPrefsUtil.getString2(mContext, "only_uuid");
        // A null or empty stored value both count as missing. The id is therefore generated on
        // first launch and reused on every later launch.
        if (only_uuid == null || only_uuid.length() == 0) {
            DeviceInfo2 deviceInfo = new DeviceInfo2(mContext);
            String uuid = deviceInfo.getUuid().toString();
            SharedPrefsUtil.saveString(mContext, "only_uuid", uuid);
        }

        // Android 7.0及以上重置VmPolicy
        if (Build.VERSION.SDK_INT >= 24) {
            // A Builder with nothing set enables no VM checks, so this drops any VM-level
            // StrictMode detection that was active before, from API 24 on.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
    }

    /**
     * 获取应用实例
     *
     * @return
     */
    public static synchronized AnXinApplication getInstance() {
        return instance;
    }

    /**
     * 添加视图到容器
     */
    public void addActivity(Activity activity) {
        // The set is created lazily on the first add, which is why removeActivity and exitApp both
        // check for null.
        if (activities == null) {
            activities = new HashSet<Activity>();
        }
        activities.add(activity);
    }

    /**
     * 将视图移除容器
     */
    public void removeActivity(Activity activity) {
        if (activities != null) {
            activities.remove(activity);
        }
    }

    /**
     * 退出应用程序
     */
    public void exitApp() {
        if (activities != null) {
            synchronized (activities) {
                for (Activity activity : activities) {
                    activity.finish();
                }
            }
        }
        // MobclickAgent is told the process is ending before killProcess, because no code runs
        // after that call. System.exit follows as a further stop.
        MobclickAgent.onKillProcess(AnXinApplication.getInstance());
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }


    public static AppComponent getAppComponent() {
        // Built once on the first call and cached in the static field. It reads instance, so a
        // call made before onCreate would pass null to ApplicationModule.
        if (appComponent == null) {
            appComponent = DaggerAppComponent2.builder()
                    .setAppModule(new ApplicationModule(AnXinApplication.instance))
                    .setNetModule(new ApiModule())
                    .build();
        }
        return appComponent;
    }


    private void initDatabase() {
        // Opens main.db through MySQLiteOpenHelper with a key and wraps it in a DaoMaster. The
        // session it creates is stored statically and is the one getDaoSession returns.
        MySQLiteOpenHelper helper = new MySQLiteOpenHelper(this, "main.db", null);  // 获得SQLite数据库,建表
        Database db = helper.getEncryptedWritableDb("DB_PASSWORD_PLACEHOLDER");   // 开启数据库密钥
        DaoMaster daoMaster = new DaoMaster(db);    // 将其增强为Greendao的数据库
        daoSession = daoMaster.newSession();    // 生成Dao层对象的管理管家
    }
    public static DaoSession getDaoSession() {
        return daoSession;
    }

    private void initMultiDex() {
        MultiDex.install(this);
    }

    /**
     * Returns the application context saved in onCreate, or null before then.
     */
    public static Context getContext() {
        return mContext;
    }

}
