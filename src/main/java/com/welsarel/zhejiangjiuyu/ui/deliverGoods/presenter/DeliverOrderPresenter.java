/*
 * Runs the delivery-order screen: it loads freight options and the default address, checks the
 * payment password, and submits the order, reporting each outcome to the view. Only loadFreight
 * unwraps its response with handleCommonResponse. The other three receive the raw CommonResponse
 * and branch on getCode() == 1 themselves. On that branch, success goes to a dedicated view
 * callback and any other code goes to a message or error callback. Every request passes through
 * applySchedulers and is registered with addSubscription.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.AddressBean;
import com.welsarel.zhejiangjiuyu.model.bean.FreightBean;
import com.welsarel.zhejiangjiuyu.model.bean.SafeAuthErrBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.model.http.response.CommonResponse;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.contract.DeliverOrderContract.DeliverDataView;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.contract.DeliverOrderContract.IDeliverOrderPresenter;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.List;
import java.util.Map;

public class DeliverOrderPresenter extends BasePresenter<DeliverDataView> implements IDeliverOrderPresenter {

    /**
     * Shared by all four requests; set only in the constructor.
     */
    private DataManager dataManager;

    public DeliverOrderPresenter(DataManager dataManager){
        this.dataManager = dataManager;
    }

    @Override
    public void loadFreight(Map<String, Object> map) {
        // setFreight yields a List<FreightBean> once unwrapped. This subscriber uses the
        // one-argument CommonSubscriber constructor, unlike the others in this class.
        addSubscription(dataManager.setFreight(map)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber<List<FreightBean>>(mView) {
                    @Override
                    public void onNext(List<FreightBean> freightBeen) {
                        super.onNext(freightBeen);
                        mView.showFreightList(freightBeen);
                    }
                }));
    }
    @Override
    public void submitOrder(Map<String, Object> map) {
        // handleCommonResponse is not applied here, so the whole CommonResponse<String> reaches
        // onNext and the code check happens below.
        addSubscription(dataManager.postOrder(map)
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new CommonSubscriber<CommonResponse<String>>(mView) {
                    @Override
                    public void onNext(CommonResponse<String> stringCommonResponse) {
                        super.onNext(stringCommonResponse);
                        // Code 1 counts as success, and its string data goes to onOrderSuccess.
                        // Any other code, for example 0, shows the server message instead.
                        if(stringCommonResponse.getCode() == 1) {
                            mView.onOrderSuccess(stringCommonResponse.getData());
                        }else{
                            mView.showMessage(stringCommonResponse.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void loadDefaultAddress() {
        // Takes no parameters; the request identifies the address on its own, and the subscriber
        // gets a single false flag.
        addSubscription(dataManager.getDefaultAddress()
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new CommonSubscriber<CommonResponse<AddressBean>>(mView,false) {
                    @Override
                    public void onNext(CommonResponse<AddressBean> addressBeanCommonResponse) {
                        super.onNext(addressBeanCommonResponse);
                        // Code 1 is the only case that reaches showDefaultAddress; every other
                        // code surfaces the message, so the view never receives a failed lookup as
                        // an address.
                        if(1 == addressBeanCommonResponse.getCode()) {
                            mView.showDefaultAddress(addressBeanCommonResponse.getData());
                        }else{
                            mView.showMessage(addressBeanCommonResponse.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void checkPaymentPassword(Map<String, Object> map) {
        // The raw response is kept so that the error payload, not just the message, is available
        // on failure.
        addSubscription(dataManager.checkPaymentPwd(map)
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new CommonSubscriber<CommonResponse<SafeAuthErrBean>>(mView,false,true) {
                    @Override
                    public void onNext(CommonResponse<SafeAuthErrBean> safeAuthErrBeanCommonResponse) {
                        super.onNext(safeAuthErrBeanCommonResponse);
                        // Three outcomes. Code 1 moves on with onAuthStart. A failing code that
                        // carries a SafeAuthErrBean passes its number and the message to
                        // onPasswordError. A failing code with null data reaches neither callback,
                        // so the view hears nothing from this method.
                        if(safeAuthErrBeanCommonResponse.getCode() == 1){
                            mView.onAuthStart();
                        }else if(safeAuthErrBeanCommonResponse.getData() != null){
                            mView.onPasswordError(safeAuthErrBeanCommonResponse.getData().getNumber(),safeAuthErrBeanCommonResponse.getMsg());
                        }
                    }
                }));
    }
}
