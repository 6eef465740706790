/*
 * Presenter for adding and editing an address, plus two lookups that return an
 * IntelligenceAddressBean and an UploadTokenBean. Add and edit get the raw CommonResponse and
 * branch on its code: code 1 sends the response to showResult or showAddressResult, and any other
 * code sends only the message to showMessage. The two lookups unwrap the reply with
 * handleCommonResponse, pass false as CommonSubscriber's second argument, and give the payload
 * bean to the view. Every request runs on RxTransformers' schedulers and is tracked with
 * addSubscription.
 */
package com.welsarel.zhejiangjiuyu.ui.receiveGoods.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.AddressBean;
import com.welsarel.zhejiangjiuyu.model.bean.IntelligenceAddressBean;
import com.welsarel.zhejiangjiuyu.model.bean.UploadTokenBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.model.http.response.CommonResponse;
import com.welsarel.zhejiangjiuyu.ui.receiveGoods.address.AddressContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

public class AddressPresenter extends BasePresenter<AddressContract.AddressContractView>
        implements AddressContract.Presenter {

    private DataManager dataManager;

    public AddressPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void addAddress(Map<String, Object> params) {
        addSubscription(dataManager.addAddress(params)
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new CommonSubscriber(mView) {
                    @Override
                    public void onNext(Object o) {
                        // There is no handleCommonResponse step, so o is the whole CommonResponse
                        // carrying an AddressBean; the code check below does that branching
                        // instead.
                        handleAddAddressResponse((CommonResponse<AddressBean>) o);
                    }
                    public void handleAddAddressResponse(CommonResponse<AddressBean> re) {
                        super.onNext(re);
                        // Example: a reply with code 1 reaches showResult as the full response,
                        // while code 0 or any other value shows only re.getMsg().
                        if (1 == re.getCode()) {
                            AddressPresenter.this.mView.showResult(re);
                        } else {
                            AddressPresenter.this.mView.showMessage(re.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void editAddress(Map<String, Object> params) {
        addSubscription(dataManager.editAddress(params)
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new CommonSubscriber(mView) {
                    @Override
                    public void onNext(Object o) {
                        handleAddAddressResponse((CommonResponse<AddressBean>) o);
                    }
                    public void handleAddAddressResponse(CommonResponse<AddressBean> re) {
                        super.onNext(re);
                        if (1 == re.getCode()) {
                            // Same shape as addAddress, but success goes to showAddressResult, so
                            // the view can tell an edit from an add.
                            AddressPresenter.this.mView.showAddressResult(re);
                        } else {
                            AddressPresenter.this.mView.showMessage(re.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void loadIntelligenceAddress(Map<String, Object> params) {
        addSubscription(dataManager.getIntelligenceAddress(params)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber(mView,false) {
                    @Override
                    public void onNext(Object o) {
                        // The cast relies on handleCommonResponse having unwrapped the payload to
                        // an IntelligenceAddressBean.
                        handleIntelligenceAddress((IntelligenceAddressBean) o);
                    }
                    public void handleIntelligenceAddress(IntelligenceAddressBean result) {
                        super.onNext(result);
                        AddressPresenter.this.mView.showIntelligenceAddress(result);
                    }
                }));
    }

    @Override
    public void loadUploadToken(Map<String, Object> params) {
        addSubscription(dataManager.getUpLoadToken(params)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber(mView,false) {
                    @Override
                    public void onNext(Object o) {
                        // Likewise, the unwrapped payload here must be an UploadTokenBean.
                        handleUploadToken((UploadTokenBean) o);
                    }
                    public void handleUploadToken(UploadTokenBean result) {
                        super.onNext(result);
                        AddressPresenter.this.mView.showUploadToken(result);
                    }
                }));
    }
}
