package com.welsarel.zhejiangjiuyu.ui.approve.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;

/**
 * Login view callbacks; the presenter adds no methods beyond MvpPresenter.
 */
public interface ApproveLoginContract {
    interface View extends MvpView {

        void showLoginInfo(LoginBean userInfo);

        void showTip();
    }
    interface Presenter extends MvpPresenter {

    }
}
