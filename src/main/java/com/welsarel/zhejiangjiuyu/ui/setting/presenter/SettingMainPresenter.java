/*
 * Handles the two requests of the main settings screen, the version check and logout, for a
 * VersionContract.View2. Both are built by DataManager, run on the RxTransformers schedulers and
 * registered with addSubscription, and their results go back to mView.
 */
package com.welsarel.zhejiangjiuyu.ui.setting.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.VersionBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.model.http.response.CommonResponse;
import com.welsarel.zhejiangjiuyu.ui.setting.contract.VersionContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

public class SettingMainPresenter extends BasePresenter<VersionContract.View2> implements VersionContract.Presenter {

    /**
     * Only the constructor sets this, and both requests in this class go through it.
     */
    DataManager dataManager;

    public SettingMainPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void checkVersion(Map<String, Object> params) {
        addSubscription(dataManager.checkVersion(params)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber<VersionBean>(mView) {
                    @Override
                    public void onNext(VersionBean versionBean) {
                        super.onNext(versionBean);
                        mView.showVersion(versionBean);
                    }
                })
        );
    }

    @Override
    public void logout(Map<String, Object> params) {
        // Unlike checkVersion, logout keeps the raw CommonResponse so that onNext can branch on
        // its code.
        addSubscription(dataManager.logout(params)
                .compose(RxTransformers.<CommonResponse>applySchedulers())
                .subscribeWith(new CommonSubscriber<CommonResponse>(mView) {
                    @Override
                    public void onNext(CommonResponse commonResponse) {
                        super.onNext(commonResponse);
                        // Code 1 calls onLoggedOut. Any other code only shows the server
                        // message.
                        if (1 == commonResponse.getCode()) {
                            mView.onLoggedOut();
                        } else {
                            mView.showMessage(commonResponse.getMsg());
                        }
                    }
                })
        );
    }
}
