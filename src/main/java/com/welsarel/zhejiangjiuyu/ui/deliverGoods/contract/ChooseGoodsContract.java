/*
 * MVP contract for choosing goods to deliver: the view shows one page of candidate goods and the
 * spec details of a chosen one, and the presenter type adds no methods.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.DeliverChooseGoodsBean;
import com.welsarel.zhejiangjiuyu.model.bean.DeliverSpecBean;
import com.welsarel.zhejiangjiuyu.model.bean.PageBean;

public interface ChooseGoodsContract {

    interface Presenter extends MvpPresenter {

    }

    interface DeliverChooseGoodsView extends MvpView {
        void showSpec(DeliverSpecBean deliverSpecBean);

        void showChooseGoods(PageBean<DeliverChooseGoodsBean> pageBean);
    }

}
