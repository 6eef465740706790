/*
 * Groups the MVP interfaces of the delivery screens: an empty presenter, a goods-picker presenter
 * whose two loaders take request parameters as a map, the picker view that receives their results,
 * and a list view fed a start date, an end date and pages.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.DeliverChooseGoodsBean;
import com.welsarel.zhejiangjiuyu.model.bean.DeliverSpecBean;
import com.welsarel.zhejiangjiuyu.model.bean.PageBean;

import java.util.Map;

public interface DeliverGoodsContract {

    interface Presenter extends MvpPresenter {
    }

    /**
     * Presenter of the goods picker (DeliverChooseGoodsActivity): the goods page and the specs of
     * one goods.
     */
    interface IDeliverGoodsPresenter extends MvpPresenter {

        void loadDeliverGoodsList(Map<String, Object> map);

        void loadOrderSpecDetail(Map<String, Object> map);
    }

    interface DeliverChooseGoodsView extends MvpView {

        void showGoods(PageBean<DeliverChooseGoodsBean> bean);

        void showSpec(DeliverSpecBean spec);
    }

    interface DeliverGoodsView extends MvpView {
        void showStartDate(String date);

        void showEndDate(String date);

        /**
         * Takes a raw PageBean, so the item type is not checked at compile time.
         */
        void showPage(PageBean pageBean);

    }

}
