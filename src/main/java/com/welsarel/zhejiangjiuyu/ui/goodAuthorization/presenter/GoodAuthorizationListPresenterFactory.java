/*
 * Builds a new list presenter on every get call: it pulls a data manager from the provider,
 * constructs the presenter with it, then runs the members injector on that instance before
 * returning it. Nothing is cached, so each caller receives a distinct presenter.
 */
package com.welsarel.zhejiangjiuyu.ui.goodAuthorization.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class GoodAuthorizationListPresenterFactory implements Factory<GoodAuthorizationListPresenter> {
    private final MembersInjector<GoodAuthorizationListPresenter> membersInjector;

    private final Provider<DataManager> dataManagerProvider;

    public GoodAuthorizationListPresenterFactory(MembersInjector<GoodAuthorizationListPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // These null checks run only when Java assertions are enabled; otherwise a null argument
        // is stored as is.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public GoodAuthorizationListPresenter get() {
        return newPresenter();
    }

    public GoodAuthorizationListPresenter newPresenter() {
        return MembersInjectors.injectMembers(membersInjector, new GoodAuthorizationListPresenter(dataManagerProvider.get()));
    }

    public static Factory<GoodAuthorizationListPresenter> create(MembersInjector<GoodAuthorizationListPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        return new GoodAuthorizationListPresenterFactory(membersInjector, dataManagerProvider);
    }
}
