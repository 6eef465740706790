/*
 * Pairs a view that can show a certificate and a logged-in user's LoginBean with a presenter that
 * adds nothing to MvpPresenter.
 */
package com.welsarel.zhejiangjiuyu.ui.approve.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;

public interface ApproveCertContract {
    interface View2 extends MvpView {

        void showCertificate();

        void showLoginInfo(LoginBean userInfo);
    }

    interface Presenter extends MvpPresenter {

    }
}
