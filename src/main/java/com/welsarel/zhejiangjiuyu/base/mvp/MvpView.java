/*
 * Callbacks a presenter uses to drive its screen: messages, errors, the loading dialog, the end of
 * a refresh and the empty state.
 */
package com.welsarel.zhejiangjiuyu.base.mvp;

public interface MvpView {
    /**
     * 显示信息
     */
    void showMessage(String message);

    /**
     * 显示错误信息
     */
    void showError(Throwable error);

    /**
     * 显示完成
     */
    void onRefreshComplete();

    /**
     * 显示等待框
     */
    void showLoading();

    /**
     * 隐藏等待框
     */
    void hideLoading();

    // 显示缺省页
    void onEmpty();

}
