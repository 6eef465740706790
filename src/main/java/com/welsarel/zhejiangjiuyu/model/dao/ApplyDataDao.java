/*
 * Static helpers over the greenDAO ApplyDataBean table through the application's shared
 * DaoSession, keyed by username.
 */
package com.welsarel.zhejiangjiuyu.model.dao;

import com.welsarel.zhejiangjiuyu.base.app.AnXinApplication;
import com.welsarel.zhejiangjiuyu.model.bean.ApplyDataBean;
import com.welsarel.zhejiangjiuyu.model.bean.ApplyDataBeanDao;

public class ApplyDataDao {

    public static void insertApplyDataBean(ApplyDataBean applyDataBean) {
        // insertOrReplace overwrites a row with the same key rather than failing on a duplicate.
        AnXinApplication.getDaoSession().getApplyDataBeanDao().insertOrReplace(applyDataBean);
    }

    public static void deleteApplyData(String username) {
        AnXinApplication.getDaoSession().getApplyDataBeanDao().deleteByKey(username);
    }

    public static ApplyDataBean queryByUsername(String username) {
        // unique() gives null when no row matches the username.
        return AnXinApplication.getDaoSession().getApplyDataBeanDao().queryBuilder().where(ApplyDataBeanDao.Properties.Username.eq(username)).unique();
    }
}
