package com.welsarel.zhejiangjiuyu.ui.receiveGoods.address;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.AddressBean;
import com.welsarel.zhejiangjiuyu.model.bean.PagerBean;

public interface AddressListContract {
    interface AddressListPresenter extends MvpPresenter {

    }

    /**
     * The view side of the address list. It receives one page of addresses, or an error message to
     * show.
     */
    interface AddressListView extends MvpView {
        void showAddressList(PagerBean<AddressBean> pagerBean);

        void showError(String message);
    }
}
