/*
 * Fetches the help page data from DataManager and passes it to the attached view. The stream gets
 * its schedulers from applySchedulers and is reduced to its HelperBean payload by
 * handleCommonResponse. It is then registered through addSubscription on the base presenter.
 */
package com.welsarel.zhejiangjiuyu.ui.helper;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.HelperBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.model.http.response.CommonResponse;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import javax.inject.Inject;

public class HelperPresenter extends BasePresenter<HelperContract.View2> implements HelperContract.Presenter {

    private DataManager dataManager;

    @Inject
    public HelperPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void loadHelperUrl() {
        addSubscription(dataManager.getHelperUrl()
                .compose(RxTransformers.<CommonResponse<HelperBean>>applySchedulers())
                .compose(RxTransformers.<HelperBean>handleCommonResponse())
                .subscribeWith(new CommonSubscriber<HelperBean>(mView, false) {
                    @Override
                    public void onNext(HelperBean helperBean) {
                        showHelper(helperBean);
                    }

                    // Runs the base onNext before calling showHelper on the view, so
                    // CommonSubscriber's own handling happens first.
                    public void showHelper(HelperBean helperBean) {
                        super.onNext(helperBean);
                        mView.showHelper(helperBean);
                    }
                }));
    }
}
