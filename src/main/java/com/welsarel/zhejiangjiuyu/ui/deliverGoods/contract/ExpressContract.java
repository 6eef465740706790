package com.welsarel.zhejiangjiuyu.ui.deliverGoods.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.ExpressBean;
import com.welsarel.zhejiangjiuyu.model.bean.ExpressShareBean;

public interface ExpressContract {

    interface Presenter extends MvpPresenter {

    }

    /**
     * Express view: one callback for the express record, another for its share data.
     */
    interface ExpressView extends MvpView {
        void showExpress(ExpressBean expressBean);

        void showExpressShare(ExpressShareBean expressShareBean);
    }
}
