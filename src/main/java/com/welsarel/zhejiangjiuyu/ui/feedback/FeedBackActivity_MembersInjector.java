/*
 * Injects a FeedBackPresenter into a FeedBackActivity by handing the held provider to the base MVP
 * activity injector. create and the constructor produce the same injector. A null activity is
 * rejected before injection.
 */
package com.welsarel.zhejiangjiuyu.ui.feedback;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackActivity_MembersInjector implements MembersInjector<FeedBackActivity> {
    private final Provider<FeedBackPresenter> presenterProvider;

    public FeedBackActivity_MembersInjector(Provider<FeedBackPresenter> presenterProvider) {
        // This check is skipped unless assertions are enabled, so a null provider can be stored
        // and fail only later.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FeedBackActivity> create(Provider<FeedBackPresenter> presenterProvider) {
        return new FeedBackActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(FeedBackActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    }
}
