/*
 * Sends a user-info update and folds the returned LoginBean into the cached login. updateNickName
 * starts the request on dataManager, applies the shared scheduler and common-response
 * transformers, and registers the subscription through addSubscription on the base presenter. For
 * each emitted bean the subscriber copies its fields into LoginBean.getInstance(), saves that
 * instance with LoginDao and shows it on the view. Any exception in that step is only logged.
 */
package com.welsarel.zhejiangjiuyu.ui.userdata.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.dao.LoginDao;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.ui.userdata.contract.LoginInfoContract;
import com.welsarel.zhejiangjiuyu.util.LogUtil;
import com.welsarel.zhejiangjiuyu.util.ObjectCopier;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

public class ChangeNickNamePresenter extends BasePresenter<LoginInfoContract.LoginInfoView>
        implements LoginInfoContract.LoginInfoPresenter {

    private final String TAG = "ChangeNickNamePresenter";

    private DataManager dataManager;

    public ChangeNickNamePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void updateNickName(Map<String, Object> map) {
        // The subscriber gets mView as it is at call time. The later showLoginInfo call reads
        // mView again when the response arrives.
        addSubscription(dataManager.updateUserInfo(map).
                compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.<LoginBean>handleCommonResponse())
                .subscribeWith(new CommonSubscriber<LoginBean>(mView) {
                    @Override
                    public void onNext(LoginBean loginBean) {
                        handleLogin(loginBean);
                    }

                    public void handleLogin(LoginBean loginBean) {
                        // super.onNext runs first, so the base subscriber sees every bean, null
                        // included, before the null check here.
                        super.onNext(loginBean);
                        if (loginBean != null) {
                            try {
                                // merge the returned fields into the cached login and persist it
                                ObjectCopier.copyFields(LoginBean.getInstance(), loginBean);
                                // After the copy, the local variable points at the shared
                                // instance, so LoginDao and the view both get the singleton rather
                                // than the response object.
                                loginBean = LoginBean.getInstance();
                                LoginDao.updateLogin(loginBean);
                                mView.showLoginInfo(loginBean);
                            } catch (Exception e) {
                                LogUtil.logError(TAG, e.getMessage());
                            }
                        }
                    }
                }));
    }
}
