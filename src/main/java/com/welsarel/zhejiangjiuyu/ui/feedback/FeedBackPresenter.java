/*
 * Uploads feedback text through DataManager and reports the reply string to the view. The request
 * runs on the schedulers from applySchedulers and is unwrapped by handleCommonResponseString. Its
 * subscription is added to the base presenter through addSubscription.
 */
package com.welsarel.zhejiangjiuyu.ui.feedback;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

public class FeedBackPresenter extends BasePresenter<FeedBackContract.View2> implements FeedBackContract.Presenter {

    private DataManager dataManager;

    public FeedBackPresenter(DataManager dataManager){
        this.dataManager = dataManager;
    }

    public void uploadFeedback(Map<String,Object> map){
        addSubscription(dataManager.uploadFeedback(map)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponseString())
                .subscribeWith(new CommonSubscriber(mView) {
                    @Override
                    public void onNext(Object result) {
                        // A non-String result makes this cast throw before the view callback runs.
                        handleFeedback((String) result);
                    }

                    public void handleFeedback(String feedback){
                        super.onNext(feedback);
                        // mView is read when the reply arrives, after the base onNext has run.
                        FeedBackPresenter.this.mView.onFeedbackSubmitted(feedback);
                    }
                }));
    }

}
