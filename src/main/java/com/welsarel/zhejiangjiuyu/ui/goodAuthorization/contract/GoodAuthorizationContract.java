/*
 * MVP contract for the certificate list: the view receives one page of authorization items per
 * call, and the presenter interface adds nothing beyond MvpPresenter.
 */
package com.welsarel.zhejiangjiuyu.ui.goodAuthorization.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.GoodAuthorizationListBean;
import com.welsarel.zhejiangjiuyu.model.bean.PageBean;

public interface GoodAuthorizationContract {
    interface View extends MvpView {
        void showAuthorizationList(PageBean<GoodAuthorizationListBean> bean);
    }

    interface Presenter extends MvpPresenter{

    }
}
