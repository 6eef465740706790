/*
 * Dagger factory that produces a fresh TeamSearchPresenter per get(). It constructs the presenter
 * with a DataManager from the provider, runs membersInjector on it, and returns the injected
 * instance.
 */
package com.welsarel.zhejiangjiuyu.ui.team.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TeamSearchPresenterFactory implements Factory<TeamSearchPresenter> {
    private final MembersInjector<TeamSearchPresenter> membersInjector;

    private final Provider<DataManager> dataManagerProvider;

    public TeamSearchPresenterFactory(
            MembersInjector<TeamSearchPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // These null checks depend on assertions being enabled at runtime. Without them a null
        // provider is stored and fails on get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public TeamSearchPresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector, new TeamSearchPresenter(dataManagerProvider.get()));
    }

    /**
     * Static alternative to the constructor.
     */
    public static Factory<TeamSearchPresenter> create(
            MembersInjector<TeamSearchPresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        return new TeamSearchPresenterFactory(membersInjector, dataManagerProvider);
    }
}
