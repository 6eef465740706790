/*
 * Gives Dagger OrderHoldPresenter instances. get() makes a new presenter from a provided
 * DataManager and then applies the members injector to it. No instance is reused between calls.
 * create is a static helper that builds the factory from the same two arguments as the
 * constructor.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class OrderHoldPresenterFactory implements Factory<OrderHoldPresenter> {
    private final MembersInjector<OrderHoldPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public OrderHoldPresenterFactory(MembersInjector<OrderHoldPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // Java asserts: checked only with assertions enabled, so a null can otherwise slip through
        // to get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public OrderHoldPresenter get() {
        // Construction first, member injection second, on each call.
        return MembersInjectors.injectMembers(membersInjector, new OrderHoldPresenter(dataManagerProvider.get()));
    }

    public static Factory<OrderHoldPresenter> create(MembersInjector<OrderHoldPresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        return new OrderHoldPresenterFactory(membersInjector, dataManagerProvider);
    }
}
