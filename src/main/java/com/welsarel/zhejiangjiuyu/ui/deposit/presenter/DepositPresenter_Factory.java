/*
 * Builds DepositPresenter instances. get takes a DataManager from the provider, constructs a new
 * presenter with it, and runs the members injector on that presenter before returning it.
 */
package com.welsarel.zhejiangjiuyu.ui.deposit.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DepositPresenter_Factory implements Factory<DepositPresenter> {
    private final MembersInjector<DepositPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    /**
     * Like the other asserts, these null checks apply only when assertions are enabled.
     */
    public DepositPresenter_Factory(MembersInjector<DepositPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    public static Factory<DepositPresenter> create(MembersInjector<DepositPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        return new DepositPresenter_Factory(membersInjector, dataManagerProvider);
    }

    @Override
    public DepositPresenter get() {

        // Constructor injection comes first and member injection second, so injected members are
        // not yet set while the constructor runs.
        return MembersInjectors.injectMembers(membersInjector
            , new DepositPresenter(dataManagerProvider.get()));
    }


}
