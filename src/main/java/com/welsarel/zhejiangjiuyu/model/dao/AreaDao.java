/*
 * Static wrappers around the greenDAO AreaBean table through the shared DaoSession. They save,
 * delete, update and read area rows, including every row whose Upid equals a given value.
 */
package com.welsarel.zhejiangjiuyu.model.dao;

import com.welsarel.zhejiangjiuyu.base.app.AnXinApplication;
import com.welsarel.zhejiangjiuyu.model.bean.AreaBean;
import com.welsarel.zhejiangjiuyu.model.bean.AreaBeanDao;

import java.util.List;

public class AreaDao {

    public static void insertArea(AreaBean area) {
        // Replaces any existing row with the same primary key, so saving the same area twice
        // leaves one row.
        AnXinApplication.getDaoSession().getAreaBeanDao().insertOrReplace(area);
    }

    public static void deleteArea(long id) {
        AnXinApplication.getDaoSession().getAreaBeanDao().deleteByKey(id);
    }

    public static void deleteAll() {
        AnXinApplication.getDaoSession().getAreaBeanDao().deleteAll();
    }

    public static void updateArea(AreaBean area) {
        AnXinApplication.getDaoSession().getAreaBeanDao().update(area);
    }
    public static List<AreaBean> queryAll() {
        return AnXinApplication.getDaoSession().getAreaBeanDao().loadAll();
    }

    public static List<AreaBean> queryByPid(String id) {
        // Uses list() rather than unique(), so any number of rows with this Upid come back, or an
        // empty list when none match.
        return AnXinApplication.getDaoSession().getAreaBeanDao().queryBuilder().where(AreaBeanDao.Properties.Upid.eq(id)).list();
    }
}
