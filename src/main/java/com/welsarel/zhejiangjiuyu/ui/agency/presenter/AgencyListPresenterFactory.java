/*
 * Dagger factory for AgencyListPresenter. get() takes a DataManager from dataManagerProvider,
 * builds the presenter through its @Inject constructor, applies presenterMembersInjector with
 * MembersInjectors.injectMembers and returns the instance. Each get() call makes a new presenter;
 * create only wraps the constructor.
 */
package com.welsarel.zhejiangjiuyu.ui.agency.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

@SuppressWarnings("unchecked")
public final class AgencyListPresenterFactory implements Factory<AgencyListPresenter> {

    private final MembersInjector<AgencyListPresenter> presenterMembersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public AgencyListPresenterFactory(
            MembersInjector<AgencyListPresenter> presenterMembersInjector,
            Provider<DataManager> dataManagerProvider) {
        // Active only when assertions are enabled; without them a null provider fails later, at
        // the first get().
        assert presenterMembersInjector != null;
        this.presenterMembersInjector = presenterMembersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public AgencyListPresenter get() {
        return MembersInjectors.injectMembers(
                presenterMembersInjector, new AgencyListPresenter(dataManagerProvider.get()));
    }

    public static Factory<AgencyListPresenter> create(
            MembersInjector<AgencyListPresenter> presenterMembersInjector,
            Provider<DataManager> dataManagerProvider) {
        return new AgencyListPresenterFactory(presenterMembersInjector, dataManagerProvider);
    }
}
