/*
 * Static access to the greenDAO TeamSearchKeyWordBean table through the shared DaoSession, for
 * saving keywords one at a time, clearing them all and reading them all back.
 */
package com.welsarel.zhejiangjiuyu.model.dao;

import com.welsarel.zhejiangjiuyu.base.app.AnXinApplication;
import com.welsarel.zhejiangjiuyu.model.bean.TeamSearchKeyWordBean;

import java.util.List;

public class TeamKeyWordDao {

    public static void insertKeyword(TeamSearchKeyWordBean keyWordBean) {
        AnXinApplication.getDaoSession().getTeamSearchKeyWordBeanDao().insertOrReplace(keyWordBean);
    }

    public static void deleteAll() {
        AnXinApplication.getDaoSession().getTeamSearchKeyWordBeanDao().deleteAll();
    }


    public static List<TeamSearchKeyWordBean> queryAll() {
        // loadAll returns every stored keyword, or an empty list when none are saved.
        return AnXinApplication.getDaoSession().getTeamSearchKeyWordBeanDao().loadAll();
    }

}
