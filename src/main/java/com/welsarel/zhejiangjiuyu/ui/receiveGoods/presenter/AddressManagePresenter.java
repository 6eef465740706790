/*
 * Presenter for the address management screen, with three DataManager requests: a page of
 * addresses, setting the default address and deleting an address. Each request runs on
 * RxTransformers' schedulers, is registered with addSubscription, and sends its reply to one
 * method of the AddressManageView in mView. Only the list request unwraps the reply with
 * handleCommonResponse; the other two receive the raw CommonResponse.
 */
package com.welsarel.zhejiangjiuyu.ui.receiveGoods.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.AddressBean;
import com.welsarel.zhejiangjiuyu.model.bean.PagerBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.model.http.response.CommonResponse;
import com.welsarel.zhejiangjiuyu.ui.receiveGoods.address.AddressManageContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

public class AddressManagePresenter extends BasePresenter<AddressManageContract.AddressManageView>
        implements AddressManageContract.Presenter {

    /**
     * Serves all three requests; it is fixed at construction.
     */
    private DataManager dataManager;

    public AddressManagePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void getAddressList(Map<String, Object> params, boolean isShowProgress) {
        // Same pipeline as the list request in AddressListPresenter: isShowProgress goes to
        // CommonSubscriber as its second argument, and the unwrapped reply arrives as a PagerBean.
        addSubscription(dataManager.getAddressList(params)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber(mView,isShowProgress) {
                    @Override
                    public void onNext(Object o) {
                        // The cast holds only because handleCommonResponse yields the PagerBean
                        // payload.
                        handleAddressList((PagerBean<AddressBean>) o);
                    }

                    public void handleAddressList(PagerBean<AddressBean> levelAddressListBean) {
                        super.onNext(levelAddressListBean);
                        AddressManagePresenter.this.mView.showAddressList(levelAddressListBean);
                    }
                }));
    }

    @Override
    public void setDefAddress(Map<String, Object> params) {
        // The set-default reply arrives whole, and showSuccess gets its message whatever the code.
        addSubscription(dataManager.setDefAddress(params)
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new CommonSubscriber(mView){
                    @Override
                    public void onNext(Object o) {
                        handleSetDefResult((CommonResponse) o);
                    }
                    public void handleSetDefResult(CommonResponse re) {
                        super.onNext(re);
                        AddressManagePresenter.this.mView.showSuccess(re.getMsg());
                    }
                }));
    }

    @Override
    public void delAddress(Map<String, Object> params) {
        addSubscription(dataManager.delAddress(params)
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new CommonSubscriber(mView){
                    @Override
                    public void onNext(Object o) {
                        handleDeleteResult((CommonResponse) o);
                    }
                    public void handleDeleteResult(CommonResponse re) {
                        super.onNext(re);
                        // Delete replies go to showError with the server message, not to
                        // showSuccess, whatever the code.
                        AddressManagePresenter.this.mView.showError(re.getMsg());
                    }
                }));
    }
}
