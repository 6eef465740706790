/*
 * Dagger factory for AgentAuditPresenter. get() takes a DataManager from dataManagerProvider,
 * passes it to the @Inject constructor, then runs presenterMembersInjector on the new instance
 * through MembersInjectors.injectMembers and returns it. Each get() call yields a new presenter;
 * create is a static shorthand for the constructor.
 */
package com.welsarel.zhejiangjiuyu.ui.agency.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

@SuppressWarnings("unchecked")
public final class AgentAuditPresenterFactory implements Factory<AgentAuditPresenter> {

    private final MembersInjector<AgentAuditPresenter> presenterMembersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public AgentAuditPresenterFactory(
            MembersInjector<AgentAuditPresenter> presenterMembersInjector,
            Provider<DataManager> dataManagerProvider) {
        // These asserts run only with assertions enabled; otherwise a null provider is stored and
        // surfaces when get() calls it.
        assert presenterMembersInjector != null;
        this.presenterMembersInjector = presenterMembersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public AgentAuditPresenter get() {
        return MembersInjectors.injectMembers(
                presenterMembersInjector, new AgentAuditPresenter(dataManagerProvider.get()));
    }

    public static Factory<AgentAuditPresenter> create(
            MembersInjector<AgentAuditPresenter> presenterMembersInjector,
            Provider<DataManager> dataManagerProvider) {
        return new AgentAuditPresenterFactory(presenterMembersInjector, dataManagerProvider);
    }
}
