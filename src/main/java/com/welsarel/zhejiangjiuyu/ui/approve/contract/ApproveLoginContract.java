/*
 * Pairs a view that shows a user's LoginBean and handles a logout with a presenter whose logout
 * call takes a map of common parameters.
 */
package com.welsarel.zhejiangjiuyu.ui.approve.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import java.util.Map;

public interface ApproveLoginContract {
    interface View2 extends MvpView {

        void showLoginInfo(LoginBean userInfo);

        void onLoggedOut();
    }
    interface Presenter extends MvpPresenter {
        /**
         * Returns nothing, so onLoggedOut on the view is the only method in the contract that
         * signals a logout.
         */
        void logout(Map<String, Object> comParams);

    }
}
