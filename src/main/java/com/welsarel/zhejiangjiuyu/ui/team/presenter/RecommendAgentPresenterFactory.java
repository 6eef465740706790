/*
 * Dagger Factory for RecommendAgentPresenter. Each get() call constructs a fresh presenter around
 * the DataManager the provider returns, runs membersInjector on it, and returns that same
 * instance.
 */
package com.welsarel.zhejiangjiuyu.ui.team.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RecommendAgentPresenterFactory implements Factory<RecommendAgentPresenter> {
    private final MembersInjector<RecommendAgentPresenter> membersInjector;

    private final Provider<DataManager> dataManagerProvider;

    public RecommendAgentPresenterFactory(
            MembersInjector<RecommendAgentPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // These null checks are Java asserts, active only with assertions enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public RecommendAgentPresenter get() {
        // No instance is cached, so two get() calls yield two presenters. They may share one
        // DataManager if the provider returns the same object.
        return MembersInjectors.injectMembers(
                membersInjector, new RecommendAgentPresenter(dataManagerProvider.get()));
    }

    public static Factory<RecommendAgentPresenter> create(
            MembersInjector<RecommendAgentPresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        return new RecommendAgentPresenterFactory(membersInjector, dataManagerProvider);
    }
}
