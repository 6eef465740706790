/*
 * Presenter for the ApproveUploadContract screen that sends user-info updates and fetches upload
 * tokens through DataManager. Both requests apply the shared schedulers and handleCommonResponse,
 * subscribe with a CommonSubscriber bound to mView, and are registered with addSubscription. An
 * update response is combined with the shared LoginBean instance, which is then saved through
 * LoginDao.updateLogin and shown. A token response goes straight to the view.
 */
package com.welsarel.zhejiangjiuyu.ui.approve.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.UploadTokenBean;
import com.welsarel.zhejiangjiuyu.model.dao.LoginDao;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.ui.approve.contract.ApproveUploadContract;
import com.welsarel.zhejiangjiuyu.util.LogUtil;
import com.welsarel.zhejiangjiuyu.util.ObjectCopier;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

public class UserInfoPresenter extends BasePresenter<ApproveUploadContract.View2>
        implements ApproveUploadContract.Presenter {
    private final String TAG = "ApproveDataPresenter";
    private DataManager dataManager;

    public UserInfoPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * 更新用户信息
     */
    public void updateUserInfo(Map<String, Object> params) {
        addSubscription(dataManager.updateUserInfo(params)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber<Object>(mView,false) {
                    @Override
                    public void onNext(Object baseBean) {
                        // The payload after handleCommonResponse is cast to LoginBean; a different
                        // type throws here.
                        onUserInfoSuccess((LoginBean) baseBean);
                    }

                    public void onUserInfoSuccess(LoginBean loginBean) {
                        super.onNext(loginBean);
                        // A null payload skips the copy, so neither the stored login nor the view
                        // changes.
                        if (loginBean != null) {
                            try {
                                // copyFields works on the shared LoginBean.getInstance() object
                                // together with the response. The instance is then read again, so
                                // the record that is saved and shown is the shared one, not the
                                // raw response.
                                ObjectCopier.copyFields(LoginBean.getInstance(), loginBean);
                                LoginBean newLoginBean = LoginBean.getInstance();
                                LoginDao.updateLogin(newLoginBean);
                                mView.showUserInfo(newLoginBean);
                            } catch (Exception e) {
                                // An exception from the copy, the save or the view call is only
                                // logged under TAG, and the remaining steps are skipped.
                                LogUtil.logError(TAG, e.getMessage());
                            }
                        }
                    }
                }));
    }

    @Override
    public void requestUploadToken(Map<String, Object> comParams) {
        addSubscription(dataManager.getUpLoadToken(comParams)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber<Object>(mView,false) {
                    @Override
                    public void onNext(Object baseBean) {
                        onUploadTokenSuccess((UploadTokenBean) baseBean);
                    }

                    public void onUploadTokenSuccess(UploadTokenBean tokenBean) {
                        super.onNext(tokenBean);
                        // The token bean reaches the view unchanged; nothing is stored here.
                        mView.showUploadToken(tokenBean);
                    }
                }));
    }
}
