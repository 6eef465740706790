/*
 * MVP contract for choosing goods to deliver: the presenter loads goods from request parameters,
 * and the view receives one page of them.
 */
package com.welsarel.zhejiangjiuyu.ui.stockcontrol.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.DeliverChooseGoodsBean;
import com.welsarel.zhejiangjiuyu.model.bean.PageBean;
import java.util.Map;

public interface DeliverChooseContract {

    interface DeliverChooseView extends MvpView {
        void showDeliverGoods(PageBean<DeliverChooseGoodsBean> goods);
    }

    interface DeliverChoosePresenter extends MvpPresenter {
        void loadMoveGoodsList(Map<String, Object> params);
    }

}
