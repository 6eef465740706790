/*
 * Contract for binding a presenter to its view and then releasing it.
 */
package com.welsarel.zhejiangjiuyu.base.mvp;

public interface MvpPresenter<V extends MvpView> {

    void attachView(V mvpView);

    void detachView();
}
