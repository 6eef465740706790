/*
 * Backs the user-data screen with two requests: saving edited profile fields and fetching an
 * upload token. updateUserInfo merges the returned LoginBean into the cached login instance,
 * writes it through LoginDao and shows the merged instance, logging any exception in that step
 * instead of reporting it. getUploadToken unwraps an UploadTokenBean and passes it straight to the
 * view. Both go through the shared scheduler and common-response transformers and register their
 * subscription with addSubscription.
 */
package com.welsarel.zhejiangjiuyu.ui.userdata.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.UploadTokenBean;
import com.welsarel.zhejiangjiuyu.model.dao.LoginDao;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.ui.userdata.contract.UploadAvatarContract;
import com.welsarel.zhejiangjiuyu.util.LogUtil;
import com.welsarel.zhejiangjiuyu.util.ObjectCopier;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

public class UserDataPresenter extends BasePresenter<UploadAvatarContract.UploadAvatarView>
        implements UploadAvatarContract.UploadAvatarPresenter {

    /**
     * Log tag used when merging, saving or showing the returned login fails.
     */
    private final String TAG = "UserDataPresenter";

    private DataManager dataManager;

    public UserDataPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void updateUserInfo(Map<String, Object> map) {
        // The map holds the profile fields the caller supplies and goes to dataManager unmodified.
        addSubscription(dataManager.updateUserInfo(map).
                compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.<LoginBean>handleCommonResponse())
                .subscribeWith(new CommonSubscriber<LoginBean>(mView) {

                    @Override
                    public void onNext(LoginBean loginBean) {
                        handleLogin(loginBean);
                    }

                    public void handleLogin(LoginBean loginBean) {
                        super.onNext(loginBean);
                        // A null bean skips the merge, save and view update entirely, though the
                        // base onNext has already seen it.
                        if (loginBean != null) {
                            try {
                                // merge the returned fields into the cached login and persist it
                                ObjectCopier.copyFields(LoginBean.getInstance(), loginBean);
                                // From here on, the merged singleton is what gets saved and shown.
                                loginBean = LoginBean.getInstance();
                                LoginDao.updateLogin(loginBean);
                                mView.showLoginInfo(loginBean);
                            } catch (Exception e) {
                                // Only the message is logged. The exception is swallowed, so the
                                // view gets no error call from this step.
                                LogUtil.logError(TAG, e.getMessage());
                            }
                        }
                    }
                }));
    }

    @Override
    public void getUploadToken(Map<String, Object> map) {
        // The token request uses the same transformer chain, so onNext receives the unwrapped
        // UploadTokenBean.
        addSubscription(dataManager.getUpLoadToken(map)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.<UploadTokenBean>handleCommonResponse())
                .subscribeWith(new CommonSubscriber<UploadTokenBean>(mView) {
                    @Override
                    public void onNext(UploadTokenBean uploadTokenBean) {
                        handleUploadToken(uploadTokenBean);
                    }

                    public void handleUploadToken(UploadTokenBean uploadTokenBean) {
                        super.onNext(uploadTokenBean);
                        // The token goes to the view with no null check and is not cached here.
                        mView.showUploadToken(uploadTokenBean);
                    }
                }));
    }
}
