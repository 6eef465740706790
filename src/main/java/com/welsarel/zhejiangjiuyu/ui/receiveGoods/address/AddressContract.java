/*
 * Contract for the add or edit address screen. Each presenter request takes a parameter map, and
 * answers come back to the view as a plain response, a response wrapping an AddressBean, an
 * intelligence-matched address, or an upload token.
 */
package com.welsarel.zhejiangjiuyu.ui.receiveGoods.address;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.AddressBean;
import com.welsarel.zhejiangjiuyu.model.bean.IntelligenceAddressBean;
import com.welsarel.zhejiangjiuyu.model.bean.UploadTokenBean;
import com.welsarel.zhejiangjiuyu.model.http.response.CommonResponse;

import java.util.Map;

/**
 * Groups the presenter and view roles for the address screen: the presenter's requests and the
 * view's callbacks.
 */
public interface AddressContract {
    interface Presenter extends MvpPresenter {

        void addAddress(Map<String, Object> params);

        void editAddress(Map<String, Object> params);

        void loadIntelligenceAddress(Map<String, Object> params);

        void loadUploadToken(Map<String, Object> params);
    }

    interface AddressContractView extends MvpView {
        void showResult(CommonResponse response);

        /**
         * Receives a CommonResponse typed with an AddressBean, unlike the untyped response given
         * to showResult.
         */
        void showAddressResult(CommonResponse<AddressBean> pagerBean);

        /**
         * 展示智能匹配的地址
         *
         * @param bean
         */
        void showIntelligenceAddress(IntelligenceAddressBean bean);

        /**
         * 展示上传的token
         *
         * @param token
         */
        void showUploadToken(UploadTokenBean token);
    }
}
