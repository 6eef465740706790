/*
 * Dagger factory for TeamTypePresenter. Each get() constructs a new presenter with the provider's
 * DataManager, applies membersInjector to it and returns that instance.
 */
package com.welsarel.zhejiangjiuyu.ui.team.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TeamTypePresenterFactory implements Factory<TeamTypePresenter> {
    private final MembersInjector<TeamTypePresenter> membersInjector;

    private final Provider<DataManager> dataManagerProvider;

    public TeamTypePresenterFactory(
            MembersInjector<TeamTypePresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // Java asserts, checked only with assertions enabled. Otherwise a null provider fails on
        // get() with NullPointerException.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public TeamTypePresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector, new TeamTypePresenter(dataManagerProvider.get()));
    }

    /**
     * Static shorthand that just calls the constructor.
     */
    public static Factory<TeamTypePresenter> create(
            MembersInjector<TeamTypePresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        return new TeamTypePresenterFactory(membersInjector, dataManagerProvider);
    }
}
