/*
 * Loads a page of user log entries through DataManager and shows it in the UserLogView held in
 * mView. The request runs through the RxTransformers schedulers and handleCommonResponse, the
 * unwrapped PagerBean goes to showUserLogs, and the Disposable is registered with addSubscription.
 */
package com.welsarel.zhejiangjiuyu.ui.main.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.PagerBean;
import com.welsarel.zhejiangjiuyu.model.bean.UserLogBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.ui.main.contract.UserLogContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

public class UserLogPresenter extends BasePresenter<UserLogContract.UserLogView> implements UserLogContract.UserLogPresenter {

    private DataManager dataManager;

    public UserLogPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void loadUserLogs(Map<String, Object> maps, boolean showLoading) {
        // maps goes unchanged to getUserLogList. showLoading comes from the caller, and the
        // subscriber also receives a third argument, true, which the MainPresenter subscribers do
        // not pass.
        io.reactivex.disposables.Disposable disposable = dataManager.getUserLogList(maps)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber<PagerBean<UserLogBean>>(mView, showLoading, true){

                    @Override
                    public void onNext(PagerBean<UserLogBean> pagerBean) {
                        super.onNext(pagerBean);
                        mView.showUserLogs(pagerBean);
                    }
                });
        addSubscription(disposable);
    }
}
