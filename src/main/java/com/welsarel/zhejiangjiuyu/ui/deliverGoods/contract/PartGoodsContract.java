/*
 * MVP contract for the partly shipped goods screen: the presenter loads goods from a parameter map
 * with a loading-indicator flag, and the view shows the result as one DeliverPartGoodsBean.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.DeliverPartGoodsBean;

import java.util.Map;

public interface PartGoodsContract {

    interface Presenter extends MvpPresenter {

    }

    interface IPartGoodsPresenter extends MvpPresenter {

        void loadPartGoods(Map<String, Object> map, boolean showLoading);
    }

    interface DeliverPartGoodsView extends MvpView {
        void showPartGoods(DeliverPartGoodsBean deliverPartGoodsBeen);
    }

}
