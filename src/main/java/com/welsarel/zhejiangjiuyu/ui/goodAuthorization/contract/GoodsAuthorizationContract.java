/*
 * MVP contract for the single authorization web screen. The view can show a resolved
 * authorization, show an error and close, or react to a message being marked read. The presenter
 * interface declares no extra methods.
 */
package com.welsarel.zhejiangjiuyu.ui.goodAuthorization.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.GoodsToAuthorizationBean;

public interface GoodsAuthorizationContract {

    interface View extends MvpView {
        void showAuthorization(GoodsToAuthorizationBean bean);
        void showErrorAndFinish(String msg);
        void onMessageRead(String messageId);
    }

    interface Presenter extends MvpPresenter{

    }
}
