/*
 * Dagger factory for ProxyResultPresenter. get() takes a DataManager from dataManagerProvider,
 * passes it to the @Inject constructor, runs presenterMembersInjector on the new instance through
 * MembersInjectors.injectMembers and returns it. Every get() call builds a new presenter; create
 * is a static shorthand for the constructor.
 */
package com.welsarel.zhejiangjiuyu.ui.agency.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

@SuppressWarnings("unchecked")
public final class ProxyResultPresenterFactory implements Factory<ProxyResultPresenter> {

    private final MembersInjector<ProxyResultPresenter> presenterMembersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public ProxyResultPresenterFactory(
            MembersInjector<ProxyResultPresenter> presenterMembersInjector,
            Provider<DataManager> dataManagerProvider) {
        // These asserts run only with assertions enabled; otherwise a null provider is kept and
        // fails when get() calls it.
        assert presenterMembersInjector != null;
        this.presenterMembersInjector = presenterMembersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public ProxyResultPresenter get() {
        return MembersInjectors.injectMembers(
                presenterMembersInjector, new ProxyResultPresenter(dataManagerProvider.get()));
    }

    public static Factory<ProxyResultPresenter> create(
            MembersInjector<ProxyResultPresenter> presenterMembersInjector,
            Provider<DataManager> dataManagerProvider) {
        return new ProxyResultPresenterFactory(presenterMembersInjector, dataManagerProvider);
    }
}
