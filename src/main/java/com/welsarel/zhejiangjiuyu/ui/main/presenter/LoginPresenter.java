/*
 * Presenter for the main status screen that fetches login data, a download URL and user reminder
 * settings through DataManager and pushes each result to the MainStatusView held in mView. Most
 * requests follow one pipeline: the DataManager observable is composed with applySchedulers, then
 * handleCommonResponse to unwrap the payload, and subscribed with a raw CommonSubscriber whose
 * onNext casts the item and hands it to a typed helper. setUserRemind skips the unwrapping step
 * and reads the CommonResponse code itself. Every subscription is registered through
 * addSubscription, and refreshLoginData also saves the login bean via LoginDao and
 * LoginBean.setLoginBean before showing it.
 */
package com.welsarel.zhejiangjiuyu.ui.main.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.UserRemind;
import com.welsarel.zhejiangjiuyu.model.dao.LoginDao;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.model.http.response.CommonResponse;
import com.welsarel.zhejiangjiuyu.ui.main.contract.MainStatusContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

public class LoginPresenter extends BasePresenter<MainStatusContract.MainStatusView> implements MainStatusContract.MainStatusPresenter {

    /**
     * Source of every remote call in this presenter; set once by the constructor, which
     * LoginPresenterFactory calls with a provided DataManager.
     */
    private DataManager dataManager;

    public LoginPresenter(DataManager dataManager){
        this.dataManager = dataManager;
    }

    @Override
    public void refreshLoginData() {
        // The subscriber is raw, so onNext receives Object and must cast it; a payload that is not
        // a LoginBean makes the cast throw ClassCastException.
        addSubscription(dataManager.refreshLoginData()
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber(mView, false){
                    @Override
                    public void onNext(Object bean) {
                        handleLogin((LoginBean) bean);
                    }

                    // LoginDao.deleteAndInsert and LoginBean.setLoginBean run before showLogin, so
                    // anything the view reads from the static LoginBean during showLogin already
                    // reflects this response.
                    public void handleLogin(LoginBean loginBean){
                        super.onNext(loginBean);
                        LoginDao.deleteAndInsert(loginBean);
                        LoginBean.setLoginBean(loginBean);
                        LoginPresenter.this.mView.showLogin(loginBean);
                    }
                }));
    }

    @Override
    public void loadDownloadUrl() {
        addSubscription(dataManager.getDownloadUrl()
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber(mView, false){
                    @Override
                    public void onNext(Object bean) {
                        // The unwrapped item must be a String, or this cast throws; it is passed
                        // to showShareUrl.
                        handleDownloadUrl((String) bean);
                    }

                    public void handleDownloadUrl(String url){
                        super.onNext(url);
                        LoginPresenter.this.mView.showShareUrl(url);
                    }
                }));
    }

    @Override
    public void setUserRemind(Map<String, Object> params) {
        // Unlike the other requests here, this one has no handleCommonResponse step, so onNext
        // gets the whole CommonResponse and checks its code itself; it also uses the one-argument
        // CommonSubscriber constructor.
        addSubscription(dataManager.setUserRemind(params)
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new CommonSubscriber(mView){
                    @Override
                    public void onNext(Object response) {
                        handleResponse((CommonResponse)response);
                    }

                    public void handleResponse(CommonResponse response){
                        super.onNext(response);
                        // Only code 1 leads to refreshPage; any other code produces no view call
                        // beyond whatever super.onNext does.
                        if(response.getCode() == 1) {
                            LoginPresenter.this.mView.refreshPage();
                        }
                    }
                }));
    }

    @Override
    public void loadUserRemind() {
        // Loads reminder settings; the unwrapped item must be a UserRemind or the cast in onNext
        // throws, and it is then passed to showUserRemind after super.onNext.
        addSubscription(dataManager.getUserRemind()
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber(mView, false) {
                    @Override
                    public void onNext(Object bean) {
                        handleRemind((UserRemind) bean);
                    }

                    public void handleRemind(UserRemind remind){
                        super.onNext(remind);
                        LoginPresenter.this.mView.showUserRemind(remind);
                    }
                }));
    }

}
