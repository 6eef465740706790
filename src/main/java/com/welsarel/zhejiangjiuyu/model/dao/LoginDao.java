/*
 * Static access to the greenDAO LoginBean table via the shared DaoSession. It serves as a one-row
 * store: deleteAndInsert wipes every row before saving the new login, so queryFirstBean then
 * returns that bean.
 */
package com.welsarel.zhejiangjiuyu.model.dao;

import com.welsarel.zhejiangjiuyu.base.app.AnXinApplication;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;

import java.util.List;

public class LoginDao {

    public static void insertLogin(LoginBean login) {
        // insertOrReplace swaps out a row with the same key instead of throwing on the duplicate.
        AnXinApplication.getDaoSession().getLoginBeanDao().insertOrReplace(login);
    }

    public static void deleteLogin(long id) {
        AnXinApplication.getDaoSession().getLoginBeanDao().deleteByKey(id);
    }

    public static void deleteAll() {
        AnXinApplication.getDaoSession().getLoginBeanDao().deleteAll();
    }

    public static void updateLogin(LoginBean login) {
        AnXinApplication.getDaoSession().getLoginBeanDao().update(login);
    }


    public static List<LoginBean> queryFirst() {
        // Without an ordering, limit(1) yields an arbitrary row when more than one is stored, or
        // an empty list when none is.
        return AnXinApplication.getDaoSession().getLoginBeanDao().queryBuilder().limit(1).list();
    }

    public static LoginBean queryFirstBean() {
        List<LoginBean> loginBeans = AnXinApplication.getDaoSession().getLoginBeanDao().queryBuilder().limit(1).list();
        if (loginBeans != null && loginBeans.size() > 0) {
            return loginBeans.get(0);
        }
        return null;
    }


    public static List<LoginBean> queryAll() {
        return AnXinApplication.getDaoSession().getLoginBeanDao().loadAll();
    }

    public static void deleteAndInsert(LoginBean userBean) {
        deleteAll();
        LoginDao.insertLogin(userBean);
    }

}
