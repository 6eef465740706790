/*
 * Declares a view that receives a user-info check result, paired with a presenter that adds no
 * methods.
 */
package com.welsarel.zhejiangjiuyu.ui.register.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.CheckUserInfoBean;

// 合同接口
public interface UserInfoCheckContract {
    interface View2 extends MvpView {
        void onUserInfoChecked(CheckUserInfoBean result);
    }

    interface Presenter extends MvpPresenter {
    }
}
