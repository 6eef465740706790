package com.welsarel.zhejiangjiuyu.ui.stockcontrol.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.PagerBean;
import com.welsarel.zhejiangjiuyu.model.bean.StockHistoryBean;
import java.util.Map;

public interface StockHistoryContract {

    interface StockHistoryView extends MvpView {
        /**
         * Called after a recall change succeeded: cancel is the value that was sent, and position
         * the row it was sent for.
         */
        void onRecallStatusChanged(int cancel, int position);

        void showHistory(PagerBean<StockHistoryBean> stockHistoryListBean);

        /**
         * Called after the recall of the row at position was confirmed.
         */
        void onRecallConfirmed(int position);
    }

    interface StockHistoryPresenter extends MvpPresenter {
        void loadHistoryRecord(Map<String, Object> params, boolean isForce);
        void cancelSubmit(Map<String, Object> params, int cancel, int position);
        void confirmCancel(Map<String, Object> params, int position);
    }
}
