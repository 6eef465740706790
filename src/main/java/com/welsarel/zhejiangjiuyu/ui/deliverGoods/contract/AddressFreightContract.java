/*
 * MVP contract for the delivery data screen: an empty presenter type and a view that receives the
 * address, a tip, a result tied to a position, the freight list, or an empty state.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.AddressBean;
import com.welsarel.zhejiangjiuyu.model.bean.FreightBean;

import java.util.List;

public interface AddressFreightContract {

    interface Presenter extends MvpPresenter {

    }

    interface DeliverDataView extends MvpView {
        void showAddress(AddressBean address);

        void showTip(String tip);

        void showResult(int position, String delivery);

        void showEmpty();

        void showFreight(List<FreightBean> freightBeen);
    }

}
