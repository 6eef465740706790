/*
 * Supplies AddressManagePresenter objects to Dagger. Each get builds a new presenter around a
 * DataManager pulled from the provider during that call, passes it through the members injector
 * and returns it, so nothing is cached here. create wraps the constructor.
 */
package com.welsarel.zhejiangjiuyu.ui.receiveGoods.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class AddressManagePresenter_Factory implements Factory<AddressManagePresenter> {

    private final MembersInjector<AddressManagePresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public AddressManagePresenter_Factory(MembersInjector<AddressManagePresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // The assert checks on both arguments are skipped unless assertions are enabled, so a null
        // provider would show up only as a NullPointerException inside get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public AddressManagePresenter get() {
        return MembersInjectors.injectMembers(membersInjector,
                new AddressManagePresenter(dataManagerProvider.get()));
    }

    public static Factory<AddressManagePresenter> create(
            MembersInjector<AddressManagePresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        return new AddressManagePresenter_Factory(membersInjector, dataManagerProvider);
    }
}
