/*
 * Holds its view between attachView and detachView and collects Rx subscriptions. Detaching nulls
 * the view and clears the subscriptions, so any result that arrives later has to check mView for
 * null.
 */
package com.welsarel.zhejiangjiuyu.base.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BasePresenter<V extends MvpView> implements MvpPresenter {
    protected V mView;
    protected CompositeDisposable disposables;

    protected void unsubscribe() {
        if (disposables != null) {
            disposables.clear();
        }
    }

    protected void addSubscription(Disposable subscription) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(subscription);
    }

    @Override
    public void attachView(MvpView mvpView) {
        mView = (V) mvpView;
    }

    @Override
    public void detachView() {
        mView = null;
        unsubscribe();
    }
}
