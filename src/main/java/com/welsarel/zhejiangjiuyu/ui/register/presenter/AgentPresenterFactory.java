package com.welsarel.zhejiangjiuyu.ui.register.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Builds a new AgentPresenter on every get(); nothing is cached or shared.
 */
public final class AgentPresenterFactory implements Factory<AgentPresenter> {
    private final MembersInjector<AgentPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public AgentPresenterFactory(MembersInjector<AgentPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // These asserts run only with assertions enabled. A null argument otherwise surfaces on
        // the first get().
        assert membersInjector != null;

        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;

        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public AgentPresenter get() {
        return createAgentPresenter();
    }

    public AgentPresenter createAgentPresenter() {
        // Each presenter gets the DataManager the provider returns at that moment. Member
        // injection then runs on it before it is returned.
        return MembersInjectors.injectMembers(this.membersInjector, new AgentPresenter(this.dataManagerProvider.get()));
    }

    public static Factory<AgentPresenter> create(MembersInjector<AgentPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        return new AgentPresenterFactory(membersInjector, dataManagerProvider);
    }
}
