package com.welsarel.zhejiangjiuyu.ui.receiveGoods.address;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.AddressBean;
import com.welsarel.zhejiangjiuyu.model.bean.PagerBean;

public interface AddressManageContract {
    interface AddressManagePresenter extends MvpPresenter {

    }

    /**
     * The same list callback as AddressListContract, plus showSuccess so a success message can be
     * shown.
     */
    interface AddressManageView extends MvpView {
        void showAddressList(PagerBean<AddressBean> pagerBean);

        void showSuccess(String message);

        void showError(String message);
    }
}
