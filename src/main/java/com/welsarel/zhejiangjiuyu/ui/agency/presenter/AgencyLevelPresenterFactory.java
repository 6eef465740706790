/*
 * Dagger factory for AgencyLevelPresenter. get() takes a DataManager from dataManagerProvider,
 * passes it to the @Inject constructor, runs presenterMembersInjector on the new instance through
 * MembersInjectors.injectMembers and returns that instance. Every get() call builds a new
 * presenter and asks the provider again; create is a static shorthand for the constructor.
 */
package com.welsarel.zhejiangjiuyu.ui.agency.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

@SuppressWarnings("unchecked")
public final class AgencyLevelPresenterFactory implements Factory<AgencyLevelPresenter> {

    private final MembersInjector<AgencyLevelPresenter> presenterMembersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public AgencyLevelPresenterFactory(
            MembersInjector<AgencyLevelPresenter> presenterMembersInjector,
            Provider<DataManager> dataManagerProvider) {
        // These asserts only run when assertions are enabled; otherwise a null provider is stored
        // and fails only when get() calls it.
        assert presenterMembersInjector != null;
        this.presenterMembersInjector = presenterMembersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public AgencyLevelPresenter get() {
        return MembersInjectors.injectMembers(
                presenterMembersInjector, new AgencyLevelPresenter(dataManagerProvider.get()));
    }

    public static Factory<AgencyLevelPresenter> create(
            MembersInjector<AgencyLevelPresenter> presenterMembersInjector,
            Provider<DataManager> dataManagerProvider) {
        return new AgencyLevelPresenterFactory(presenterMembersInjector, dataManagerProvider);
    }
}
