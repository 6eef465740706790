package com.welsarel.zhejiangjiuyu.ui.stockcontrol.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.PagerBean;
import com.welsarel.zhejiangjiuyu.model.bean.StockHistoryBean;
import java.util.Map;

public interface StockHistoryContract {

    interface StockHistoryView extends MvpView {
        /**
         * Declared on the view, so page requests start from the view with a page number and size.
         */
        void requestHistory(int page, int pageSize);

        void showHistory(PagerBean<StockHistoryBean> stockHistoryListBean);

        /**
         * Failures arrive as a bare error code, with no message.
         */
        void showHistoryError(int errCode);
    }

    interface StockHistoryPresenter extends MvpPresenter {
        void loadHistoryRecord(Map<String, Object> params, boolean isForce);
        void cancelSubmit(Map<String, Object> params, int page, int pageSize);
        void confirmCancel(Map<String, Object> params, int position);
    }
}
