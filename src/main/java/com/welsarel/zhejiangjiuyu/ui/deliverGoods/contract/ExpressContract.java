/*
 * MVP contract for parcel tracking: IExpressPresenter's two loaders take request parameters as a
 * map, and ExpressView has one callback for each kind of result, the tracking record and the share
 * data.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.ExpressBean;
import com.welsarel.zhejiangjiuyu.model.bean.ExpressShareBean;

import java.util.Map;

public interface ExpressContract {

    /**
     * Declares nothing beyond MvpPresenter.
     */
    interface Presenter extends MvpPresenter {

    }

    /**
     * Presenter of the parcel tracking screen: the tracking record and its share page.
     */
    interface IExpressPresenter extends MvpPresenter {

        void loadExpressList(Map<String, Object> map);

        void loadExpressShareData(Map<String, Object> map);
    }

    interface ExpressView extends MvpView {
        void showExpressList(ExpressBean expressBean);

        void showExpressShare(ExpressShareBean expressShareBean);
    }
}
