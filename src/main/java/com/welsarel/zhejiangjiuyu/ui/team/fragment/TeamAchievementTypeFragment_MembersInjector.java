/*
 * Injects a TeamAchievementTypeFragment by passing it, together with the TeamTypePresenter
 * provider given at construction, to BaseFragmentMembersInjector.injectFragment.
 */
package com.welsarel.zhejiangjiuyu.ui.team.fragment;

import com.welsarel.zhejiangjiuyu.base.fragment.BaseFragmentMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.team.presenter.TeamTypePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TeamAchievementTypeFragment_MembersInjector implements MembersInjector<TeamAchievementTypeFragment> {
    private final Provider<TeamTypePresenter> presenterProvider;

    public TeamAchievementTypeFragment_MembersInjector(Provider<TeamTypePresenter> presenterProvider) {
        // The assert runs only when assertions are enabled. Otherwise a null provider is stored
        // without error.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TeamAchievementTypeFragment> create(Provider<TeamTypePresenter> presenterProvider) {
        return new TeamAchievementTypeFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TeamAchievementTypeFragment instance) {
        // A null fragment fails at once with an explicit NullPointerException.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragmentMembersInjector.injectFragment(instance, presenterProvider);
    }
}
