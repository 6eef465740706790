/*
 * Loads the matter center's classified list and records downloads through DataManager, reporting
 * each result to the view. loadClassifyList uses the usual chain with handleCommonResponse and
 * hands the PagerBean to the view. addDownloadCount skips handleCommonResponse and reads the raw
 * CommonResponse, so it can branch on the response's code and message itself.
 */
package com.welsarel.zhejiangjiuyu.ui.main.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.MatterCenterClassifyBean;
import com.welsarel.zhejiangjiuyu.model.bean.PagerBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.model.http.response.CommonResponse;
import com.welsarel.zhejiangjiuyu.ui.main.contract.MatterClassifyContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

public class MatterCenterPresenter extends BasePresenter<MatterClassifyContract.MatterClassifyView> implements MatterClassifyContract.MatterClassifyPresenter {

    private DataManager dataManager;

    public MatterCenterPresenter(DataManager dataManager){
        this.dataManager = dataManager;
    }

    public void loadClassifyList(Map<String, Object> params) {
        // The params map goes to getMatterCenterClassifyList unchanged, and the result is shown as
        // one PagerBean.
        addSubscription(dataManager.getMatterCenterClassifyList(params)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber<PagerBean<MatterCenterClassifyBean>>(mView, false) {
                    @Override
                    public void onNext(PagerBean<MatterCenterClassifyBean> result) {
                        super.onNext(result);
                        mView.showClassifies(result);
                    }
                })
        );
    }

    /**
     * position is final so the anonymous subscriber can carry it back to the view with the
     * response message.
     */
    public void addDownloadCount(Map<String, Object> params, final int position) {
        addSubscription(dataManager.addMatterCenterDownloadCount(params)
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new CommonSubscriber<CommonResponse>(mView, false) {
                    @Override
                    public void onNext(CommonResponse result) {
                        super.onNext(result);
                        handleDownloadCount(result);
                    }

                    public void handleDownloadCount(CommonResponse result) {
                        // Code 1 is taken as success, and the message plus position go to
                        // showItemAction; any other code shows the message alone. Both paths check
                        // mView for null first.
                        if (result.getCode() == 1) {
                            if (mView!=null){
                                mView.showItemAction(result.getMsg(), position);
                            }
                        } else {
                            if (mView!=null){
                                mView.showMessage(result.getMsg());
                            }
                        }
                    }
                })
        );
    }
}
