/*
 * A Dagger factory that creates a new ThirdPartyBindPresenter on each get. It takes a DataManager
 * from its provider at that moment and applies the members injector to the instance before
 * returning it.
 */
package com.welsarel.zhejiangjiuyu.ui.userdata.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ThirdPartyBindPresenter_Factory implements Factory<ThirdPartyBindPresenter> {
    private final MembersInjector<ThirdPartyBindPresenter>
            membersInjector;
    private final Provider<DataManager>
            dataManagerProvider;

    public ThirdPartyBindPresenter_Factory(MembersInjector<ThirdPartyBindPresenter>
                                                   membersInjector, Provider<DataManager> dataManagerProvider) {
        // Both arguments are checked only when the runtime enables assertions.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public ThirdPartyBindPresenter get() {
        // dataManagerProvider.get() is called once per presenter, so whether presenters share a
        // DataManager depends on that provider.
        return MembersInjectors.injectMembers(
                membersInjector, new ThirdPartyBindPresenter(dataManagerProvider.get()));
    }

    public static Factory<ThirdPartyBindPresenter> create(
            MembersInjector<ThirdPartyBindPresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        return new ThirdPartyBindPresenter_Factory(
                membersInjector, dataManagerProvider);
    }
}
