/*
 * Static access to the greenDAO BusinessBean table through the shared DaoSession. The table is
 * used as a one-record store: deleteAndInsert clears it before saving, and queryFirstBean reads
 * one row back.
 */
package com.welsarel.zhejiangjiuyu.model.dao;

import com.welsarel.zhejiangjiuyu.base.app.AnXinApplication;
import com.welsarel.zhejiangjiuyu.model.bean.BusinessBean;

import java.util.List;

public class BusinessDao {

    public static void insert(BusinessBean businessBean) {
        AnXinApplication.getDaoSession().getBusinessBeanDao().insertOrReplace(businessBean);
    }

    public static void deleteAll() {
        AnXinApplication.getDaoSession().getBusinessBeanDao().deleteAll();
    }

    public static void update(BusinessBean businessBean) {
        AnXinApplication.getDaoSession().getBusinessBeanDao().update(businessBean);
    }


    public static List<BusinessBean> queryFirst() {
        // limit(1) with no ordering returns at most one row, chosen by the database when several
        // exist.
        return AnXinApplication.getDaoSession().getBusinessBeanDao().queryBuilder().limit(1).list();
    }

    public static BusinessBean queryFirstBean() {
        List<BusinessBean> businessBeans = AnXinApplication.getDaoSession().getBusinessBeanDao().queryBuilder().limit(1).list();
        if (businessBeans != null && businessBeans.size() > 0) {
            return businessBeans.get(0);
        }
        // Null when the table is empty.
        return null;
    }


    public static List<BusinessBean> queryAll() {
        return AnXinApplication.getDaoSession().getBusinessBeanDao().loadAll();
    }

    public static void deleteAndInsert(BusinessBean businessBean) {
        // Clearing first leaves only the new bean in the table.
        deleteAll();
        BusinessDao.insert(businessBean);
    }

}
