/*
 * Provides ScanPresenter objects to Dagger. get() builds a new presenter from a DataManager taken
 * from the provider, then lets the members injector finish it. Each call returns a separate
 * instance. create is a static route to the constructor.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ScanPresenterFactory implements Factory<ScanPresenter> {
    private final MembersInjector<ScanPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public ScanPresenterFactory(MembersInjector<ScanPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // Null checks here rely on assert, so they run only with assertions enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public ScanPresenter get() {
        // Constructor injection and then member injection, on every call.
        return MembersInjectors.injectMembers(membersInjector, new ScanPresenter(dataManagerProvider.get()));
    }

    public static Factory<ScanPresenter> create(MembersInjector<ScanPresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        return new ScanPresenterFactory(membersInjector, dataManagerProvider);
    }
}
