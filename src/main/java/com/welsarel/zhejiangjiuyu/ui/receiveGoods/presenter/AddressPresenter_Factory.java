/*
 * Dagger factory for AddressPresenter: each get constructs a new presenter with a DataManager from
 * the provider and runs the members injector on it before handing it back. The static create just
 * calls the constructor.
 */
package com.welsarel.zhejiangjiuyu.ui.receiveGoods.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class AddressPresenter_Factory implements Factory<AddressPresenter> {

    private final MembersInjector<AddressPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public AddressPresenter_Factory(MembersInjector<AddressPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // These are Java asserts, active only when assertions are enabled; without that, null
        // arguments are accepted here.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public AddressPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new AddressPresenter(dataManagerProvider.get()));
    }

    public static Factory<AddressPresenter> create(
            MembersInjector<AddressPresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        return new AddressPresenter_Factory(membersInjector, dataManagerProvider);
    }
}
