/*
 * Contract for address management. The presenter loads the list with a progress flag, sets the
 * default address and deletes one, each from a parameter map. The view receives a PagerBean of
 * AddressBean, a success message or an error message.
 */
package com.welsarel.zhejiangjiuyu.ui.receiveGoods.address;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.AddressBean;
import com.welsarel.zhejiangjiuyu.model.bean.PagerBean;

import java.util.Map;

public interface AddressManageContract {
    interface Presenter extends MvpPresenter {

        void getAddressList(Map<String, Object> params, boolean isShowProgress);

        void setDefAddress(Map<String, Object> params);

        void delAddress(Map<String, Object> params);
    }

    interface AddressManageView extends MvpView {
        void showAddressList(PagerBean<AddressBean> pagerBean);

        void showSuccess(String message);

        void showError(String message);
    }
}
