/*
 * Sends edited user data to the server and merges the returned login data into the shared
 * LoginBean instance. The response passes through the shared scheduler and common-response
 * transformers. The fields are then copied into LoginBean.getInstance(), the merged bean is saved
 * through LoginDao, and only then is the view notified. This order means the view receives the
 * same singleton that was just stored.
 */
package com.welsarel.zhejiangjiuyu.ui.money.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.ui.money.contract.LoginContract;
import com.welsarel.zhejiangjiuyu.util.LogUtil;
import com.welsarel.zhejiangjiuyu.util.ObjectCopier;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.dao.LoginDao;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;

import java.util.Map;

public class ChangeAccountPresenter extends BasePresenter<LoginContract.LoginView> implements LoginContract.LoginPresenter {
    /**
     * Log tag for the failures caught while merging or storing the updated login.
     */
    private final String TAG = "ChangeAccountPresenter";
    private DataManager dataManager;

    public ChangeAccountPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void updateUserInfo(Map<String, Object> params) {
        addSubscription(dataManager.updateUserInfo(params)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber(mView) {
                    @Override
                    public void onNext(Object o) {
                        saveLoginResult((LoginBean) o);
                    }

                    public void saveLoginResult(LoginBean bean) {
                        super.onNext(bean);
                        // A null payload skips the merge entirely, and the view gets no
                        // onLoginResult.
                        if (bean != null) {
                            try {
                                // Copies fields from the response onto the existing singleton
                                // instead of replacing it, so every holder of
                                // LoginBean.getInstance() sees the update.
                                ObjectCopier.copyFields(LoginBean.getInstance(), bean);
                                LoginBean loginBean = LoginBean.getInstance();
                                LoginDao.updateLogin(loginBean);
                                mView.onLoginResult(loginBean);
                            } catch (Exception e) {
                                LogUtil.logError(TAG, e.getMessage());
                            }
                        }
                    }
                }));
    }
}
