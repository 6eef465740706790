/*
 * Ends the signed-in session. It reports a logout event, clears the stored cookie set and two
 * security settings, empties the login and business tables and their in-memory beans, and clears
 * the ACache. It then opens a login screen in a fresh task and finishes the calling activity.
 */
package com.welsarel.zhejiangjiuyu.util;

import android.app.Activity;
import android.content.Intent;

import com.welsarel.zhejiangjiuyu.model.bean.BusinessBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.dao.BusinessDao;
import com.welsarel.zhejiangjiuyu.model.dao.LoginDao;
import com.welsarel.zhejiangjiuyu.ui.login.LoginActivity;
import com.welsarel.zhejiangjiuyu.ui.login.PhoneLoginActivity;

/**
 * 账号登出工具类
 */
public class LogoutUtil {

    /**
     * 注销账号
     *
     * @param activity 上下文
     */
    public static void logout(Activity activity) {
        AnalyticsEvents.reportEvent(activity, AnalyticsEvents.outLogin);
        SharedPrefsUtil.saveStringSet(activity, "cookie", null);
        SharedPrefsUtil.saveInt(activity, "IS_OPEN_FINGERPRINT", 0);
        SharedPrefsUtil.saveInt(activity, "SAFE_AUTH_PRIORITY", 0);
        LoginDao.deleteAll();
        LoginBean.setLoginBean(null);
        BusinessDao.deleteAll();
        BusinessBean.setBusinessBean(null);
        ACache.get(activity).clear();
        Intent intent;
        String appType = DeviceInfo2.getSkin(activity);
        // Skin "1" selects PhoneLoginActivity; any other value, including null, selects
        // LoginActivity.
        if ("1".equals(appType)) {
            intent = new Intent(activity, PhoneLoginActivity.class);
        } else {
            intent = new Intent(activity, LoginActivity.class);
        }
        // CLEAR_TASK together with NEW_TASK removes every activity in the existing task, so Back
        // cannot return to a signed-in screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

}
