/*
 * Declares the callbacks of the main view and a presenter type with no methods of its own.
 */
package com.welsarel.zhejiangjiuyu.ui.main.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.BusinessBean;
import com.welsarel.zhejiangjiuyu.model.bean.LocationBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.SwitchBean;
import com.welsarel.zhejiangjiuyu.model.bean.UserRemind;

public interface MainContract {
    interface MainView extends MvpView {
        void showBusiness(BusinessBean businessBean);

        void showLocation(LocationBean locationBean);

        /**
         * Both this and showLoginInfo take a LoginBean, so an implementation tells the two sources
         * apart only by which callback is called.
         */
        void showLogin(LoginBean loginBean);

        void showUserRemind(UserRemind userRemind);

        void showSwitch(SwitchBean switchBean);

        void showLoginInfo(LoginBean loginBean);
    }

    interface MainPresenter extends MvpPresenter {

    }
}
