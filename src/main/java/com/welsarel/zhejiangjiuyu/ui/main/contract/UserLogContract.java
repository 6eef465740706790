/*
 * Declares a user log view that receives PagerBean pages, with a presenter that adds no methods.
 */
package com.welsarel.zhejiangjiuyu.ui.main.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.PagerBean;
import com.welsarel.zhejiangjiuyu.model.bean.UserLogBean;

public interface UserLogContract {
    interface UserLogView extends MvpView {
        void showUserLogs(PagerBean<UserLogBean> userLogBeanPagerBean);
    }

    interface UserLogPresenter extends MvpPresenter {

    }
}
