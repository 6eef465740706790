/*
 * Declares the callbacks a home screen view must implement, covering configuration, login,
 * banners, reminders, version, area, share text, domains, user logs, an unread count, team members
 * and message read counts. The presenter type adds no methods.
 */
package com.welsarel.zhejiangjiuyu.ui.main.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.BusinessConfigBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.MainBannerDataBean;
import com.welsarel.zhejiangjiuyu.model.bean.MessageReadNumBean;
import com.welsarel.zhejiangjiuyu.model.bean.PagerBean;
import com.welsarel.zhejiangjiuyu.model.bean.TeamMemberBean;
import com.welsarel.zhejiangjiuyu.model.bean.UserLogBean;
import com.welsarel.zhejiangjiuyu.model.bean.UserRemind;
import com.welsarel.zhejiangjiuyu.model.bean.VersionBean;

import java.util.List;

public interface HomeContract {
    interface HomeView extends MvpView {
        void showBusinessConfig(BusinessConfigBean businessConfigBean);

        void showLogin(LoginBean loginBean);

        void showBanners(MainBannerDataBean mainBannerDataBean);

        void showUserRemind(UserRemind userRemind);

        void showVersion(VersionBean versionBean);

        void showArea(String content);

        void showShareUrl(String text);

        /**
         * Receives a plain array, unlike the list-based callbacks below.
         */
        void showDomains(String[] domains);

        /**
         * Receives the logs wrapped in PagerBean, not a bare list.
         */
        void showUserLogs(PagerBean<UserLogBean> pagerBean);

        /**
         * Receives a primitive count rather than a bean.
         */
        void showUnreadCount(int unreadCount);

        void showTeamMembers(List<TeamMemberBean> teamMemberBeans);

        void showMessageReadNums(List<MessageReadNumBean> messageReadNumBeans);
    }

    /**
     * Empty, so the presenter's requests are not declared in this contract.
     */
    interface HomePresenter extends MvpPresenter {

    }
}
