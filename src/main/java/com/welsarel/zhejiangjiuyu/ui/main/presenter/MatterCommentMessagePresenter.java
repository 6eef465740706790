/*
 * Presenter that loads the list of matter comment messages and passes it to the
 * MatterCommentMessageView. The single request goes through applySchedulers and
 * handleCommonResponse and is tracked with addSubscription.
 */
package com.welsarel.zhejiangjiuyu.ui.main.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.MatterCommentMessageBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.ui.main.contract.MatterCommentMessageContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.List;

public class MatterCommentMessagePresenter extends BasePresenter<MatterCommentMessageContract.MatterCommentMessageView> implements MatterCommentMessageContract.MatterCommentMessagePresenter {

    private DataManager dataManager;

    public MatterCommentMessagePresenter(DataManager dataManager){
        this.dataManager = dataManager;
    }

    @Override
    public void loadCommentMessages() {
        addSubscription(dataManager.getMatterCommentMessageList()
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber<List<MatterCommentMessageBean>>(mView, false) {
                    @Override
                    public void onNext(List<MatterCommentMessageBean> bean) {
                        super.onNext(bean);
                        MatterCommentMessagePresenter.this.mView.showCommentMessages(bean);
                    }
                }));
    }
}
