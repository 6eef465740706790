/*
 * Presenter behind the matter list screen and its MatterDetailView: it loads paged matter lists,
 * tabs, a SwitchBean and comment counts, sends like, delete, share and comment requests, deletes
 * comment messages, and forwards comment panel and detail calls to the view. Each network call
 * chains a DataManager observable, applySchedulers, optionally handleCommonResponse or
 * handleCommonResponseString, and a CommonSubscriber registered with addSubscription. Action
 * requests that return a bare CommonResponse treat code 1 as success and otherwise show the
 * message. loadSwitch also stores its result through SwitchBean.setSwitchBean before the view
 * receives it.
 */
package com.welsarel.zhejiangjiuyu.ui.main.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.CommentItemBean;
import com.welsarel.zhejiangjiuyu.model.bean.MatterBean;
import com.welsarel.zhejiangjiuyu.model.bean.MatterCenterTabBean;
import com.welsarel.zhejiangjiuyu.model.bean.MatterCommentConfig;
import com.welsarel.zhejiangjiuyu.model.bean.MatterCommentCountBean;
import com.welsarel.zhejiangjiuyu.model.bean.PagerBean;
import com.welsarel.zhejiangjiuyu.model.bean.SwitchBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.model.http.response.CommonResponse;
import com.welsarel.zhejiangjiuyu.ui.main.contract.MatterDetailContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.List;
import java.util.Map;

public class MatterListPresenter extends BasePresenter<MatterDetailContract.MatterDetailView> implements MatterDetailContract.MatterDetailPresenter {

    private DataManager dataManager;

    public MatterListPresenter(DataManager dataManager){
        this.dataManager = dataManager;
    }

    @Override
    public void loadMatterList(Map<String, Object> params, boolean showLoading) {
        // Forwards the caller's showLoading to the CommonSubscriber constructor instead of the
        // fixed value used by most other calls; the unwrapped item is cast to a raw PagerBean and
        // shown with showMatterPage.
        addSubscription(dataManager.getMatterList(params)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber(mView, showLoading) {
                    @Override
                    public void onNext(Object bean) {
                        handlePager((PagerBean) bean);
                    }

                    // The raw PagerBean is accepted as PagerBean<MatterBean> without checking its
                    // elements, so a wrong element type only fails when the view reads an entry.
                    public void handlePager(PagerBean<MatterBean> pagerBean){
                        super.onNext(pagerBean);
                        MatterListPresenter.this.mView.showMatterPage(pagerBean);
                    }
                }));
    }

    @Override
    public void praiseMatter(Map<String, Object> params, int position) {
        // Code 1 sends the message and position to showLikeState; other codes go to showMessage.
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
                            MatterListPresenter.this.mView.showLikeState(response.getMsg(), position);
                        }else {
                            MatterListPresenter.this.mView.showMessage(response.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void deleteMatter(Map<String, Object> params, int position) {
        // Code 1 reports through showCollectState with the captured position; otherwise the server
        // message is shown.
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
                            MatterListPresenter.this.mView.showCollectState(response.getMsg(), position);
                        }else {
                            MatterListPresenter.this.mView.showMessage(response.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void shareMatter(Map<String, Object> params, int position) {
        // Code 1 reports through showShareState with the position; any other code shows the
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
                            MatterListPresenter.this.mView.showShareState(response.getMsg(), position);
                        }else {
                            MatterListPresenter.this.mView.showMessage(response.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void addMatterComment(Map<String, Object> params, int position) {
        // The subscriber is raw, so the unwrapped comment is cast to CommentItemBean before
        // showCommentItem receives it with the position.
        addSubscription(dataManager.addMatterComment(params)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber(mView, false){
                    @Override
                    public void onNext(Object bean) {
                        handleComment((CommentItemBean) bean);
                    }

                    public void handleComment(CommentItemBean comment){
                        super.onNext(comment);
                        MatterListPresenter.this.mView.showCommentItem(comment, position);
                    }
                }));
    }

    @Override
    public void loadCommentCount() {
        // Fetches comment totals; the payload must be a MatterCommentCountBean for the cast in
        // onNext to succeed.
        addSubscription(dataManager.getMatterCommentListCount()
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber(mView, false){
                    @Override
                    public void onNext(Object bean) {
                        handleCount((MatterCommentCountBean) bean);
                    }

                    public void handleCount(MatterCommentCountBean countBean){
                        super.onNext(countBean);
                        MatterListPresenter.this.mView.showCommentCount(countBean);
                    }
                }));
    }

    @Override
    public void deleteCommentMessage(Map<String, Object> params, int start, int end) {
        // Uses handleCommonResponseString rather than handleCommonResponse, so the item is cast to
        // String; its content is not used and only the captured start and end reach showRange.
        // Example: deleting messages with start 2 and end 5 calls showRange(2, 5) once a response
        // arrives.
        addSubscription(dataManager.deleteMatterCommentMessage(params)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponseString())
                .subscribeWith(new CommonSubscriber(mView, false){
                    @Override
                    public void onNext(Object bean) {
                        handleDeleteResult((String) bean);
                    }

                    public void handleDeleteResult(String result){
                        super.onNext(result);
                        MatterListPresenter.this.mView.showRange(start, end);
                    }
                }));
    }

    @Override
    public void showCommentPanel(MatterCommentConfig config) {
        if(mView != null){
            if (config.isShow) {
                mView.showCommentConfig(true, config);
            }else {
                mView.showCommentConfig(false, config);
            }
        }
    }

    @Override
    public void showMatter(MatterBean matter) {
        mView.showMatterDetail(matter);
    }

    @Override
    public void loadMatterTabs() {
        // The only request here whose subscriber gets a fixed true as its second argument; the
        // typed List<MatterCenterTabBean> subscriber needs no cast.
        addSubscription(dataManager.getMatterTabList()
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber<List<MatterCenterTabBean>>(mView, true) {
                    @Override
                    public void onNext(List<MatterCenterTabBean> bean) {
                        super.onNext(bean);
                        MatterListPresenter.this.mView.showTabs(bean);
                    }
                }));
    }

    @Override
    public void loadSwitch(boolean showLoading) {
        // Uses the three-argument CommonSubscriber constructor, passing false and then the
        // caller's showLoading.
        addSubscription(dataManager.getSwitch()
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber(mView, false, showLoading) {
                    @Override
                    public void onNext(Object bean) {
                        handleSwitch((SwitchBean) bean);
                    }

                    // setSwitchBean runs before showSwitch, so the static SwitchBean already holds
                    // this result while the view reacts to it.
                    public void handleSwitch(SwitchBean aSwitch){
                        super.onNext(aSwitch);
                        SwitchBean.setSwitchBean(aSwitch);
                        MatterListPresenter.this.mView.showSwitch(aSwitch);
                    }
                }));
    }

}
