/*
 * Base RxJava subscriber that ties a request's lifecycle to an MvpView. It shows a loader when the
 * subscription starts, hides it and signals refresh completion on each item, and turns any error
 * into a message for the user. Subclasses handle the items; the constructors choose whether the
 * loader is shown and whether HTTP errors also switch the view to its empty state.
 */
package com.welsarel.zhejiangjiuyu.model.http;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.http.exception.ApiException;
import com.welsarel.zhejiangjiuyu.util.LogUtil;

import io.reactivex.subscribers.DisposableSubscriber;

import retrofit2.HttpException;

/**
 * 封装统一处理服务器错误
 */
public abstract class CommonSubscriber<T> extends DisposableSubscriber<T> {

    private static final String TAG = "CommonSubscriber";

    public static final int BAD_GATEWAY = 502;
    public static final int NOT_FOUND = 404;
    public static final int UNAUTHORIZED = 401;
    public static final int FORBIDDEN = 403;
    public static final int GATEWAY_TIMEOUT = 504;
    public static final int REQUEST_TIMEOUT = 408;
    public static final int INTERNAL_SERVER_ERROR = 500;
    public static final int SERVICE_UNAVAILABLE = 503;

    public static final int LOGIN_ERROR = 1000;
    public static final int SINGLE_LOGIN = 1001;

    private MvpView mView;

    private boolean isShow = true;
    private boolean isHandleNoNetWork;

    protected CommonSubscriber(MvpView view) {
        mView = view;
    }

    protected CommonSubscriber(MvpView view, boolean isShow) {
        this.mView = view;
        this.isShow = isShow;
    }

    protected CommonSubscriber(MvpView view, boolean isShow, boolean isHandleNoNetWork ) {
        this.mView = view;
        this.isShow = isShow;
        this.isHandleNoNetWork = isHandleNoNetWork;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (null != mView && isShow) {
            mView.showLoading();
        }
    }

    @Override
    public void onNext(T o) {
        if (null != mView) {
            if (isShow) {
                mView.hideLoading();
            }
            // Runs for every item even when isShow is false, so a refresh ends whatever the loader
            // setting.
            mView.onRefreshComplete();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (null != mView) {
            mView.showError(e);

            // A throwable with a null message gets the generic network text even if it is a
            // NullPointerException; for example, a bare new NullPointerException() never shows the
            // no-data message.
            if (null != e.getMessage()) {
                if (e instanceof NullPointerException) {
                    mView.showMessage("暂无数据");
                } else if (e instanceof ApiException) {
                    mView.showMessage(e.getMessage());
                } else if (e instanceof HttpException) {
                    netError((HttpException) e);
                } else {
                    mView.showMessage("网络连接异常");
                }
            } else {
                mView.showMessage("网络连接异常");
            }
        }
    }

    @Override
    public void onComplete() {
        LogUtil.logError("complete", "complete");
    }

    private void netError(HttpException e) {

        e.code();

        // Only the three-argument constructor sets this flag. mView is non-null here because
        // netError is reached only from inside the null check in onError.
        if (isHandleNoNetWork) {
            mView.onEmpty();
        }

        mView.showMessage("网络连接异常");
    }


}
