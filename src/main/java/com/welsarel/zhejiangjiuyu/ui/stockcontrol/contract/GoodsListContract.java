/*
 * MVP contract in which the presenter loads goods from request parameters and the view receives
 * the resulting list.
 */
package com.welsarel.zhejiangjiuyu.ui.stockcontrol.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.GoodsBean;

import java.util.List;
import java.util.Map;

public interface GoodsListContract {
    interface GoodsListView extends MvpView {
        void showGoodsList(List<GoodsBean> goodsList);
    }

    interface GoodsListPresenter extends MvpPresenter {
        void loadGoodsList(Map<String, Object> params);
    }
}
