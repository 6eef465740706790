package com.welsarel.zhejiangjiuyu.ui.deliverGoods.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.AddressBean;
import com.welsarel.zhejiangjiuyu.model.bean.FreightBean;

import java.util.List;
import java.util.Map;

/**
 * Contract of the order form (DeliverDataActivity) and DeliverOrderPresenter: default address,
 * freight options, payment-password check and order submission.
 */
public interface DeliverOrderContract {

    interface IDeliverOrderPresenter extends MvpPresenter {

        void loadFreight(Map<String, Object> map);

        void submitOrder(Map<String, Object> map);

        void loadDefaultAddress();

        void checkPaymentPassword(Map<String, Object> map);
    }

    interface DeliverDataView extends MvpView {

        void showDefaultAddress(AddressBean address);

        /**
         * The order was created; orderNum is the new order's number.
         */
        void onOrderSuccess(String orderNum);

        void showFreightList(List<FreightBean> freightList);

        /**
         * The payment password was accepted, so the order may be submitted.
         */
        void onAuthStart();

        /**
         * The payment password was wrong; remainedTime attempts are left.
         */
        void onPasswordError(int remainedTime, String errorMsg);
    }
}
