package com.welsarel.zhejiangjiuyu.ui.stockcontrol.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import java.util.Map;

/**
 * Move results reach the view by outcome: payment password accepted, coded failure, or order
 * error or success.
 */
public interface MoveGoodsContract {
    interface MoveGoodsView extends MvpView {
        void onPaymentPwdVerified();

        void onMoveFailed(int remainingTimes, String msg);

        void showOrderError(String msg);

        void showOrderSuccess(String msg);
    }

    interface MoveGoodsPresenter extends MvpPresenter {
        void moveStock(Map<String, Object> params);
        void checkPaymentPassword(Map<String, Object> params);
    }
}
