/*
 * Handles the safe-password screen for a ChangePwdContract.View2. It updates user info and checks
 * the payment password through DataManager, with each request run on the RxTransformers schedulers
 * and registered through addSubscription. A successful update is merged into the shared LoginBean
 * instance, saved through LoginDao and then reported to the view. A payment-password check reports
 * success, or the error number and message when the server returns data.
 */
package com.welsarel.zhejiangjiuyu.ui.setting.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.SafeAuthErrBean;
import com.welsarel.zhejiangjiuyu.model.dao.LoginDao;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.model.http.response.CommonResponse;
import com.welsarel.zhejiangjiuyu.ui.setting.contract.ChangePwdContract;
import com.welsarel.zhejiangjiuyu.util.LogUtil;
import com.welsarel.zhejiangjiuyu.util.ObjectCopier;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

public class SettingSafePasswordPresenter extends BasePresenter<ChangePwdContract.View2> implements ChangePwdContract.Presenter {

    /**
     * This is the log tag used when merging the updated login fails.
     */
    private final String TAG = "SettingSafePasswordPresenter";
    DataManager dataManager;

    public SettingSafePasswordPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void updateUserInfo(Map<String, Object> params) {
        addSubscription(dataManager.updateUserInfo(params)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber<LoginBean>(mView) {
                    @Override
                    public void onNext(LoginBean loginBean) {
                        super.onNext(loginBean);
                        // A null bean skips the whole update, so no view callback runs from here.
                        if (loginBean != null) {
                            try {
                                // The returned fields are copied onto the existing instance rather
                                // than replacing it. getInstance is then read again, so LoginDao
                                // and the view both get the instance it returns after the copy.
                                LoginBean bean = LoginBean.getInstance();
                                ObjectCopier.copyFields(bean, loginBean);
                                bean = LoginBean.getInstance();
                                LoginDao.updateLogin(bean);
                                mView.onPwdChanged(bean);
                            } catch (Exception e) {
                                // An exception from the copy, the save or the view callback is
                                // only logged with its message. onPwdChanged is skipped when the
                                // failure comes before it.
                                LogUtil.logError(TAG, e.getMessage());
                            }
                        }
                    }
                })
        );
    }

    @Override
    public void checkPaymentPwd(Map<String, Object> params) {
        addSubscription(dataManager.checkPaymentPwd(params)
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new CommonSubscriber<CommonResponse<SafeAuthErrBean>>(mView) {
                    @Override
                    public void onNext(CommonResponse<SafeAuthErrBean> commonResponse) {
                        super.onNext(commonResponse);
                        // Code 1 calls onPaymentPwdVerified. Otherwise showError gets the number
                        // from the data with the message. A non-1 code without data shows nothing.
                        if (commonResponse.getCode() == 1) {
                            mView.onPaymentPwdVerified();
                        } else if (commonResponse.getData() != null) {
                            mView.showError(commonResponse.getData().getNumber(), commonResponse.getMsg());
                        }
                    }
                })
        );
    }
}
