/*
 * Creates TeamAchievementPresenter instances for Dagger. get() takes a DataManager from the
 * provider, constructs the presenter with it, applies membersInjector to the new object and
 * returns it.
 */
package com.welsarel.zhejiangjiuyu.ui.team.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TeamAchievementPresenterFactory implements Factory<TeamAchievementPresenter> {
    private final MembersInjector<TeamAchievementPresenter> membersInjector;

    private final Provider<DataManager> dataManagerProvider;

    public TeamAchievementPresenterFactory(
            MembersInjector<TeamAchievementPresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        // Assertions guard against null only when enabled. In a normal run a null provider passes
        // here and throws NullPointerException on the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public TeamAchievementPresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector, new TeamAchievementPresenter(dataManagerProvider.get()));
    }

    /**
     * Static creation entry point that does nothing beyond calling the constructor.
     */
    public static Factory<TeamAchievementPresenter> create(
            MembersInjector<TeamAchievementPresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        return new TeamAchievementPresenterFactory(membersInjector, dataManagerProvider);
    }
}
