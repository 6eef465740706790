/*
 * Presenter for a single matter's detail screen: it loads the matter, sends like, delete, share
 * and comment requests, and opens the comment panel, reporting to MatterCommentView. The requests
 * that return a bare CommonResponse (praise, delete, share) branch on code 1 for success and
 * otherwise show the response message; the ones that return a payload (matter info, new comment)
 * pass through handleCommonResponse first. The position argument is captured by each subscriber so
 * the view receives it alongside the result for the item that started the request.
 */
package com.welsarel.zhejiangjiuyu.ui.main.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.CommentItemBean;
import com.welsarel.zhejiangjiuyu.model.bean.MatterBean;
import com.welsarel.zhejiangjiuyu.model.bean.MatterCommentConfig;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.model.http.response.CommonResponse;
import com.welsarel.zhejiangjiuyu.ui.main.contract.MatterCommentContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

public class MatterDetailPresenter extends BasePresenter<MatterCommentContract.MatterCommentView> implements MatterCommentContract.MatterCommentPresenter {

    private DataManager dataManager;

    public MatterDetailPresenter(DataManager dataManager){
        this.dataManager = dataManager;
    }

    @Override
    public void loadMatterInfo(Map<String, Object> params) {
        // Uses a typed CommonSubscriber<MatterBean> with the one-argument constructor, so no cast
        // is needed; super.onNext runs before handleMatter shows the matter.
        addSubscription(dataManager.getMatterInfo(params)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber<MatterBean>(mView){
                    @Override
                    public void onNext(MatterBean bean) {
                        super.onNext(bean);
                        handleMatter(bean);
                    }

                    public void handleMatter(MatterBean matter){
                        MatterDetailPresenter.this.mView.showMatter(matter);
                    }
                }));
    }

    @Override
    public void praiseMatter(Map<String, Object> params, int position) {
        // On code 1 the server message and the caller's position go to showLikeState; any other
        // code shows the message through showMessage. Example: praising the item at position 3 and
        // receiving code 1 calls showLikeState(msg, 3).
        addSubscription(dataManager.praiseMatter(params)
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new CommonSubscriber(mView, false){
                    @Override
                    public void onNext(Object response) {
                        handleResponse((CommonResponse)response);
                    }

                    public void handleResponse(CommonResponse response){
                        super.onNext(response);
                        if(response.getCode() == 1) {
                            MatterDetailPresenter.this.mView.showLikeState(response.getMsg(), position);
                        }else {
                            MatterDetailPresenter.this.mView.showMessage(response.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void deleteMatter(Map<String, Object> params, int position) {
        // Same code check as praiseMatter; success is reported through showCollectState with the
        // captured position, failure through showMessage.
        addSubscription(dataManager.delMatter(params)
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new CommonSubscriber(mView, false){
                    @Override
                    public void onNext(Object response) {
                        handleResponse((CommonResponse)response);
                    }

                    public void handleResponse(CommonResponse response){
                        super.onNext(response);
                        if(response.getCode() == 1) {
                            MatterDetailPresenter.this.mView.showCollectState(response.getMsg(), position);
                        }else {
                            MatterDetailPresenter.this.mView.showMessage(response.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void shareMatter(Map<String, Object> params, int position) {
        // Code 1 goes to showShareState with the position, any other code shows the server
        // message.
        addSubscription(dataManager.shareMatter(params)
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new CommonSubscriber(mView, false){
                    @Override
                    public void onNext(Object response) {
                        handleResponse((CommonResponse)response);
                    }

                    public void handleResponse(CommonResponse response){
                        super.onNext(response);
                        if(response.getCode() == 1) {
                            MatterDetailPresenter.this.mView.showShareState(response.getMsg(), position);
                        }else {
                            MatterDetailPresenter.this.mView.showMessage(response.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void addMatterComment(Map<String, Object> params, int position) {
        // The created comment is unwrapped by handleCommonResponse and, after super.onNext, handed
        // to showCommentItem together with the position captured from this call.
        addSubscription(dataManager.addMatterComment(params)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber<CommentItemBean>(mView, false){
                    @Override
                    public void onNext(CommentItemBean bean) {
                        super.onNext(bean);
                        handleComment(bean);
                    }

                    public void handleComment(CommentItemBean comment){
                        MatterDetailPresenter.this.mView.showCommentItem(comment, position);
                    }
                }));
    }

    @Override
    public void showCommentPanel(MatterCommentConfig config) {
        if(mView != null){
            mView.showCommentConfig(true, config);
        }
    }

}
