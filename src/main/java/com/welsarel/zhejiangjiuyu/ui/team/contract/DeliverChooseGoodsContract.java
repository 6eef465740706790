/*
 * Pairs a Presenter that loads goods to choose for delivery and marks a message read, both from
 * parameter maps, with a View2 that receives the paged goods and the id of the message marked
 * read.
 */
package com.welsarel.zhejiangjiuyu.ui.team.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.DeliverChooseGoodsBean;
import com.welsarel.zhejiangjiuyu.model.bean.PageBean;
import java.util.Map;

public interface DeliverChooseGoodsContract {
    interface Presenter extends MvpPresenter {
        void loadDeliverGoods(Map<String, Object> params);
        void markRead(Map<String, Object> params);

    }

    interface View2 extends MvpView {
        void onMessageRead(String messageId);

        /**
         * Goods to choose from arrive paged.
         */
        void showChooseGoods(PageBean<DeliverChooseGoodsBean> listBeanPageBean);
    }
}
