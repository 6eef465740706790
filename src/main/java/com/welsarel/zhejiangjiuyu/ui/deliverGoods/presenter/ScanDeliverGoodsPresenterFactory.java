/*
 * Dagger factory for ScanDeliverGoodsPresenter. get builds a new presenter with the DataManager
 * from the provider at call time, then runs the members injector on it before returning it. create
 * simply calls the constructor. The constructor's null checks are asserts, active only when the
 * JVM runs with assertions enabled.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ScanDeliverGoodsPresenterFactory implements Factory<ScanDeliverGoodsPresenter> {
    private final MembersInjector<ScanDeliverGoodsPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public ScanDeliverGoodsPresenterFactory(MembersInjector<ScanDeliverGoodsPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public ScanDeliverGoodsPresenter get() {
        // Each call yields a separate presenter, and member injection happens only after
        // construction.
        return MembersInjectors.injectMembers(membersInjector, new ScanDeliverGoodsPresenter(dataManagerProvider.get()));
    }

    public static Factory<ScanDeliverGoodsPresenter> create(MembersInjector<ScanDeliverGoodsPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        return new ScanDeliverGoodsPresenterFactory(membersInjector, dataManagerProvider);
    }
}
