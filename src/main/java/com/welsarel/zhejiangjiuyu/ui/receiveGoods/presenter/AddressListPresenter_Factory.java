/*
 * Builds AddressListPresenter instances for Dagger. Each get call takes a DataManager from the
 * provider, constructs a new presenter, and runs the members injector on it before returning it.
 * create is a static shortcut to the constructor.
 */
package com.welsarel.zhejiangjiuyu.ui.receiveGoods.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class AddressListPresenter_Factory implements Factory<AddressListPresenter> {

    private final MembersInjector<AddressListPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public AddressListPresenter_Factory(MembersInjector<AddressListPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null argument is
        // stored and fails later, in get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public AddressListPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new AddressListPresenter(dataManagerProvider.get()));
    }

    public static Factory<AddressListPresenter> create(
            MembersInjector<AddressListPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        return new AddressListPresenter_Factory(membersInjector, dataManagerProvider);
    }
}
