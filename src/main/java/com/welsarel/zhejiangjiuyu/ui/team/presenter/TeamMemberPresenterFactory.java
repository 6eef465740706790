/*
 * Builds TeamMemberPresenter objects for Dagger. It constructs one around the provider's
 * DataManager and passes it through membersInjector before returning it, making a new presenter
 * per get().
 */
package com.welsarel.zhejiangjiuyu.ui.team.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TeamMemberPresenterFactory implements Factory<TeamMemberPresenter> {
    /**
     * Applied to each new presenter after construction, for any members the constructor does not
     * set.
     */
    private final MembersInjector<TeamMemberPresenter> membersInjector;

    private final Provider<DataManager> dataManagerProvider;

    public TeamMemberPresenterFactory(
            MembersInjector<TeamMemberPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // Enforced only when assertions are on. Otherwise a null provider surfaces as a
        // NullPointerException in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public TeamMemberPresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector, new TeamMemberPresenter(dataManagerProvider.get()));
    }

    public static Factory<TeamMemberPresenter> create(
            MembersInjector<TeamMemberPresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        return new TeamMemberPresenterFactory(membersInjector, dataManagerProvider);
    }
}
