package com.welsarel.zhejiangjiuyu.model.dao;

import com.welsarel.zhejiangjiuyu.base.app.AnXinApplication;
import com.welsarel.zhejiangjiuyu.model.bean.BusinessBean;

import java.util.List;

public class BusinessDao {

    public static void insert(BusinessBean businessBean) {
        // insertOrReplace overwrites a stored row with the same key.
        AnXinApplication.getDaoSession().getBusinessBeanDao().insertOrReplace(businessBean);
    }

    public static void deleteAll() {
        AnXinApplication.getDaoSession().getBusinessBeanDao().deleteAll();
    }

    public static void update(BusinessBean userBean) {
        AnXinApplication.getDaoSession().getBusinessBeanDao().update(userBean);
    }


    public static List<BusinessBean> queryFirst() {
        // Returns at most one row, with no ordering given; the list is empty when the table is
        // empty.
        return AnXinApplication.getDaoSession().getBusinessBeanDao().queryBuilder().limit(1).list();
    }

    /**
     * Same query as queryFirst, unwrapped; null when the table has no rows.
     */
    public static BusinessBean queryFirstBean() {
        List<BusinessBean> businessBean = AnXinApplication.getDaoSession().getBusinessBeanDao().queryBuilder().limit(1).list();
        if (businessBean != null && businessBean.size() > 0) {
            return businessBean.get(0);
        }
        return null;
    }


    public static List<BusinessBean> queryAll() {
        return AnXinApplication.getDaoSession().getBusinessBeanDao().loadAll();
    }

    /**
     * Clearing first leaves this bean as the only stored business row.
     */
    public static void deleteAndInsert(BusinessBean userBean) {
        deleteAll();
        BusinessDao.insert(userBean);
    }

}
