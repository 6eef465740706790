/*
 * Dagger factory for ProxyListPresenter. get() takes a DataManager from dataManagerProvider,
 * builds the presenter with its @Inject constructor, applies presenterMembersInjector via
 * MembersInjectors.injectMembers and returns it. Each call builds a new presenter; create only
 * wraps the constructor.
 */
package com.welsarel.zhejiangjiuyu.ui.agency.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

@SuppressWarnings("unchecked")
public final class ProxyListPresenterFactory implements Factory<ProxyListPresenter> {

    private final MembersInjector<ProxyListPresenter> presenterMembersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public ProxyListPresenterFactory(
            MembersInjector<ProxyListPresenter> presenterMembersInjector,
            Provider<DataManager> dataManagerProvider) {
        // Checked only when assertions are enabled; a null provider otherwise fails at the first
        // get().
        assert presenterMembersInjector != null;
        this.presenterMembersInjector = presenterMembersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public ProxyListPresenter get() {
        return MembersInjectors.injectMembers(
                presenterMembersInjector, new ProxyListPresenter(dataManagerProvider.get()));
    }

    public static Factory<ProxyListPresenter> create(
            MembersInjector<ProxyListPresenter> presenterMembersInjector,
            Provider<DataManager> dataManagerProvider) {
        return new ProxyListPresenterFactory(presenterMembersInjector, dataManagerProvider);
    }
}
