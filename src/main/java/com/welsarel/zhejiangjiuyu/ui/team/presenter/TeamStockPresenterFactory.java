/*
 * Dagger factory for TeamStockPresenter. Every get() builds a new presenter from the provider's
 * current DataManager and returns it after membersInjector has been applied.
 */
package com.welsarel.zhejiangjiuyu.ui.team.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TeamStockPresenterFactory implements Factory<TeamStockPresenter> {
    /**
     * Runs after construction on each presenter that get() returns.
     */
    private final MembersInjector<TeamStockPresenter> membersInjector;

    private final Provider<DataManager> dataManagerProvider;

    public TeamStockPresenterFactory(
            MembersInjector<TeamStockPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // Plain Java asserts, so the checks vanish unless assertions are enabled. A null provider
        // then throws NullPointerException on get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public TeamStockPresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector, new TeamStockPresenter(dataManagerProvider.get()));
    }

    /**
     * Static factory method equivalent to the constructor.
     */
    public static Factory<TeamStockPresenter> create(
            MembersInjector<TeamStockPresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        return new TeamStockPresenterFactory(membersInjector, dataManagerProvider);
    }
}
