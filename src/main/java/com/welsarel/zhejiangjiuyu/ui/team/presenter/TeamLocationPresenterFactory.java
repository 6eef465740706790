/*
 * Dagger factory for TeamLocationPresenter. get() returns a newly constructed presenter that
 * already has membersInjector applied, with its DataManager drawn from the provider at that
 * moment.
 */
package com.welsarel.zhejiangjiuyu.ui.team.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TeamLocationPresenterFactory implements Factory<TeamLocationPresenter> {
    private final MembersInjector<TeamLocationPresenter> membersInjector;

    private final Provider<DataManager> dataManagerProvider;

    public TeamLocationPresenterFactory(
            MembersInjector<TeamLocationPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // Java asserts, checked only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public TeamLocationPresenter get() {
        // The provider is consulted on every call and never at construction, so a DataManager is
        // fetched per presenter.
        return MembersInjectors.injectMembers(
                membersInjector, new TeamLocationPresenter(dataManagerProvider.get()));
    }

    /**
     * Static shorthand for the constructor.
     */
    public static Factory<TeamLocationPresenter> create(
            MembersInjector<TeamLocationPresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        return new TeamLocationPresenterFactory(membersInjector, dataManagerProvider);
    }
}
