/*
 * Creates ReceiveGoodsPresenter instances for Dagger. Each get call draws a DataManager from its
 * provider, wraps it in a new presenter, and applies the members injector before returning it, so
 * callers get a fresh presenter on every call. create is a static alternative to the constructor.
 */
package com.welsarel.zhejiangjiuyu.ui.receiveGoods.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ReceiveGoodsPresenter_Factory implements Factory<ReceiveGoodsPresenter> {

    private final MembersInjector<ReceiveGoodsPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public ReceiveGoodsPresenter_Factory(MembersInjector<ReceiveGoodsPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // The null checks are plain Java asserts and do nothing unless assertions are turned on at
        // runtime.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public ReceiveGoodsPresenter get() {
        return MembersInjectors.injectMembers(membersInjector,
                new ReceiveGoodsPresenter(dataManagerProvider.get()));
    }

    public static Factory<ReceiveGoodsPresenter> create(
            MembersInjector<ReceiveGoodsPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        return new ReceiveGoodsPresenter_Factory(membersInjector, dataManagerProvider);
    }
}
