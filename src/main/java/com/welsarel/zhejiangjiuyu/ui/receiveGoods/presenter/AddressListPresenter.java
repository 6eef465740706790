/*
 * Presenter behind the client address list: it fetches a page of addresses and deletes an address
 * through DataManager. Each call runs on the schedulers from RxTransformers and is registered with
 * addSubscription. Results go to the view in mView: a page goes to showAddressList, and the
 * message of a delete reply goes to showError.
 */
package com.welsarel.zhejiangjiuyu.ui.receiveGoods.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.AddressBean;
import com.welsarel.zhejiangjiuyu.model.bean.PagerBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.model.http.response.CommonResponse;
import com.welsarel.zhejiangjiuyu.ui.receiveGoods.address.AddressListContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

public class AddressListPresenter extends BasePresenter<AddressListContract.View>
        implements AddressListContract.Presenter {

    /**
     * Source of both requests; it is set once, in the constructor.
     */
    private DataManager dataManager;

    public AddressListPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void getAddressList(Map<String, Object> params, boolean isShowProgress) {
        // handleCommonResponse unwraps the response, so onNext gets a PagerBean. isShowProgress is
        // passed straight through as CommonSubscriber's second argument.
        addSubscription(dataManager.getAddressList(params)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber(mView,isShowProgress) {
                    @Override
                    public void onNext(Object o) {
                        // This cast works only because handleCommonResponse has already unwrapped
                        // the reply to a PagerBean; any other type throws ClassCastException here.
                        handleAddressList((PagerBean<AddressBean>) o);
                    }

                    public void handleAddressList(PagerBean<AddressBean> addressBeanPagerBean) {
                        // CommonSubscriber does its own onNext handling before the view gets the
                        // page.
                        super.onNext(addressBeanPagerBean);
                        AddressListPresenter.this.mView.showAddressList(addressBeanPagerBean);
                    }
                }));
    }

    @Override
    public void delAddress(Map<String, Object> params) {
        // Unlike getAddressList there is no handleCommonResponse step, so onNext gets the whole
        // CommonResponse; the one-argument CommonSubscriber constructor is used.
        addSubscription(dataManager.delAddress(params)
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new CommonSubscriber(mView){
                    @Override
                    public void onNext(Object o) {
                        handleDeleteResult((CommonResponse) o);
                    }
                    public void handleDeleteResult(CommonResponse re) {
                        super.onNext(re);
                        // Every delete reply goes to showError with the server message, whatever
                        // its code; ClientAddressFragment toasts it and reloads the list.
                        AddressListPresenter.this.mView.showError(re.getMsg());
                    }
                }));
    }
}
