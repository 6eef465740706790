/*
 * Pairs a view with a presenter for refreshing login data, loading a download URL and reading or
 * setting the user reminder.
 */
package com.welsarel.zhejiangjiuyu.ui.main.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.UserRemind;
import java.util.Map;

public interface MainStatusContract {
    interface MainStatusView extends MvpView {
        void showLogin(LoginBean loginBean);

        void showUserRemind(UserRemind userRemind);

        void showShareUrl(String text);

        /**
         * Carries no data, unlike the other callbacks.
         */
        void refreshPage();
    }

    interface MainStatusPresenter extends MvpPresenter {
        void refreshLoginData();
        void loadDownloadUrl();
        /**
         * Takes request parameters, while loadUserRemind takes none.
         */
        void setUserRemind(Map<String, Object> params);
        void loadUserRemind();

    }
}
