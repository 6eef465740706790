/*
 * Dagger factory that builds an AgentPresenter2 from a provided DataManager and then runs member
 * injection on it. Both get and createPresenter do this work, and create is a static shortcut to
 * the constructor.
 */
package com.welsarel.zhejiangjiuyu.ui.register.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class AgentPresenterFactory2
        implements Factory<AgentPresenter2> {
    private final MembersInjector<AgentPresenter2> presenterProvider;

    private final Provider<DataManager> dataManagerProvider;

    public AgentPresenterFactory2(
            MembersInjector<AgentPresenter2> presenterProvider,
            Provider<DataManager> dataManagerProvider) {
        // These checks run only when JVM assertions are enabled. Otherwise a null argument is
        // stored as it is.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public AgentPresenter2 get() {
        return createPresenter();
    }

    public AgentPresenter2 createPresenter() {
        // Each call asks the provider for a DataManager and returns a new presenter, so calls
        // never share an instance.
        return MembersInjectors.injectMembers(presenterProvider, new AgentPresenter2(dataManagerProvider.get()));
    }

    public static Factory<AgentPresenter2> create(MembersInjector<AgentPresenter2> presenterProvider, Provider<DataManager> dataManagerProvider) {
        return new AgentPresenterFactory2(presenterProvider, dataManagerProvider);
    }
}
