/*
 * Pairs a Presenter whose six loaders each take a parameter map and an isShowDialog flag with a
 * View2 that receives personal, team, user, new-agency, paged goods-authorization and agent-list
 * data. loadCertificateAuthorList has the same signature as in TeamAuthorizationContract.
 */
package com.welsarel.zhejiangjiuyu.ui.team.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.AchievementPersonalDataBean;
import com.welsarel.zhejiangjiuyu.model.bean.AchievementTeamDataBean;
import com.welsarel.zhejiangjiuyu.model.bean.AchievementUserBean;
import com.welsarel.zhejiangjiuyu.model.bean.AgentlistBean;
import com.welsarel.zhejiangjiuyu.model.bean.GoodsAuthorizationBean;
import com.welsarel.zhejiangjiuyu.model.bean.MonthNewAgencyBean;
import com.welsarel.zhejiangjiuyu.model.bean.PageBean;

import java.util.List;
import java.util.Map;

public interface AchievementContract {

    interface View2 extends MvpView {

        void showPersonalData(AchievementPersonalDataBean achievementPersonalDataBean);

        void showTeamData(AchievementTeamDataBean achievementTeamDataBea);

        void showUserData(AchievementUserBean achievementBean);

        //最近新增代理
        void showNewAgency(MonthNewAgencyBean achievementPersonalDataBean);

        /**
         * Only goods authorizations arrive as a PageBean; the other results come as single beans
         * or a plain list.
         */
        void showGoodsAuthorization(PageBean<GoodsAuthorizationBean> achievementGoodsAuthorization);

        void showAgentList(List<AgentlistBean> agentlistBeans);


    }

    interface Presenter extends MvpPresenter {
        void loadTeamUserAchievement(Map<String, Object> map, boolean isShowDialog);
        void loadPersonalAchievement(Map<String, Object> map, boolean isShowDialog);
        void loadTeamAchievement(Map<String, Object> map, boolean isShowDialog);
        void loadAgencyList(Map<String, Object> map, boolean isShowDialog);
        void loadNewAgencyCount(Map<String, Object> map, boolean isShowDialog);
        void loadCertificateAuthorList(Map<String, Object> map, boolean isShowDialog);
    }
}
