/*
 * Supplies OrderInfoPresenter to Dagger. Each get() call asks the provider for a DataManager,
 * constructs a new presenter with it, and runs the members injector before returning it. create is
 * a static wrapper around the constructor taking the same injector and provider.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class OrderInfoPresenterFactory implements Factory<OrderInfoPresenter> {
    private final MembersInjector<OrderInfoPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public OrderInfoPresenterFactory(MembersInjector<OrderInfoPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // These asserts are no-ops unless the JVM runs with assertions enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public OrderInfoPresenter get() {
        // A fresh presenter per call; nothing is cached in the factory.
        return MembersInjectors.injectMembers(membersInjector, new OrderInfoPresenter(dataManagerProvider.get()));
    }

    public static Factory<OrderInfoPresenter> create(MembersInjector<OrderInfoPresenter> membersInjector,
                                                     Provider<DataManager> dataManagerProvider) {
        return new OrderInfoPresenterFactory(membersInjector, dataManagerProvider);
    }
}
