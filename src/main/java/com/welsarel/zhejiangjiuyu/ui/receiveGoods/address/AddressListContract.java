/*
 * Contract for an address list. The presenter loads addresses, with a flag for showing progress,
 * and deletes one, each from a parameter map. The view receives a PagerBean of AddressBean or an
 * error message.
 */
package com.welsarel.zhejiangjiuyu.ui.receiveGoods.address;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.AddressBean;
import com.welsarel.zhejiangjiuyu.model.bean.PagerBean;

import java.util.Map;

public interface AddressListContract {
    interface Presenter extends MvpPresenter {

        void getAddressList(Map<String, Object> params, boolean isShowProgress);

        void delAddress(Map<String, Object> params);
    }

    interface View extends MvpView {
        void showAddressList(PagerBean<AddressBean> pagerBean);

        void showError(String message);
    }
}
