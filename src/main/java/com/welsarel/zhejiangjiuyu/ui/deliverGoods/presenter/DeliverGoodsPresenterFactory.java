/*
 * Builds DeliverGoodsPresenter objects for Dagger. get() takes a DataManager from the provider,
 * constructs the presenter with it, and runs the members injector on the new object before
 * returning it. Each call to get() creates a new presenter. create is a static shortcut to the
 * constructor.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class DeliverGoodsPresenterFactory implements Factory<DeliverGoodsPresenter> {
    private final MembersInjector<DeliverGoodsPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public DeliverGoodsPresenterFactory(MembersInjector<DeliverGoodsPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // These are Java assert statements, so the null checks run only when assertions are
        // enabled. Without them, a null argument is stored and fails later, inside get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public DeliverGoodsPresenter get() {
        // The constructor argument is supplied first; member injection then runs on the finished
        // object.
        return MembersInjectors.injectMembers(membersInjector, new DeliverGoodsPresenter(dataManagerProvider.get()));
    }

    public static Factory<DeliverGoodsPresenter> create(MembersInjector<DeliverGoodsPresenter> membersInjector,
                                                        Provider<DataManager> dataManagerProvider) {
        return new DeliverGoodsPresenterFactory(membersInjector, dataManagerProvider);
    }
}
