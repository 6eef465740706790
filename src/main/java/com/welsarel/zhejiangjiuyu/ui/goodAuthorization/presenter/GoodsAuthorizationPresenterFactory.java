/*
 * Supplies a fresh goods authorization presenter for each get call: a data manager from the
 * provider goes into the constructor, and the members injector then runs on the new instance
 * before it is returned. Since nothing is cached, callers never share a presenter.
 */
package com.welsarel.zhejiangjiuyu.ui.goodAuthorization.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class GoodsAuthorizationPresenterFactory implements Factory<GoodsAuthorizationPresenter> {
    private final MembersInjector<GoodsAuthorizationPresenter> membersInjector;

    private final Provider<DataManager> dataManagerProvider;

    public GoodsAuthorizationPresenterFactory(MembersInjector<GoodsAuthorizationPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // Assertions are off by default, so these checks stop null arguments only when they are
        // enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public GoodsAuthorizationPresenter get() {
        return newPresenter();
    }

    public GoodsAuthorizationPresenter newPresenter() {
        return MembersInjectors.injectMembers(membersInjector, new GoodsAuthorizationPresenter(dataManagerProvider.get()));
    }

    public static Factory<GoodsAuthorizationPresenter> create(MembersInjector<GoodsAuthorizationPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        return new GoodsAuthorizationPresenterFactory(membersInjector, dataManagerProvider);
    }
}
