/*
 * Builds a fresh AgentInfoPresenter on every get call: it pulls a DataManager from the provider,
 * passes it to the constructor, then runs the members injector on the new object before returning
 * it. create is a static shortcut for the constructor.
 */
package com.welsarel.zhejiangjiuyu.ui.register.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class AgentInfoPresenterFactory implements Factory<AgentInfoPresenter> {
    private final MembersInjector<AgentInfoPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public AgentInfoPresenterFactory(MembersInjector<AgentInfoPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // These asserts run only with assertions enabled; otherwise a null argument is stored
        // unchanged.
        assert membersInjector != null;

        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;

        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public AgentInfoPresenter get() {
        return createAgentInfoPresenter();
    }

    public AgentInfoPresenter createAgentInfoPresenter() {
        return MembersInjectors.injectMembers(this.membersInjector, new AgentInfoPresenter(this.dataManagerProvider.get()));
    }

    public static Factory<AgentInfoPresenter> create(MembersInjector<AgentInfoPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        return new AgentInfoPresenterFactory(membersInjector, dataManagerProvider);
    }
}
