package com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Supplies DeliverOrderPresenter to Dagger. get() asks the provider for a DataManager, builds a
 * new presenter around it, and applies the members injector before returning. Repeated get() calls
 * therefore produce separate presenters. The static create method only forwards to the
 * constructor.
 */
public final class DeliverOrderPresenterFactory implements Factory<DeliverOrderPresenter> {
    private final MembersInjector<DeliverOrderPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public DeliverOrderPresenterFactory(MembersInjector<DeliverOrderPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // Plain Java asserts: they are skipped unless assertions are turned on, in which case a
        // null provider or injector is caught here rather than in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public DeliverOrderPresenter get() {
        // The DataManager is fetched from the provider on every get(), not cached in this factory.
        return MembersInjectors.injectMembers(membersInjector, new DeliverOrderPresenter(dataManagerProvider.get()));
    }

    public static Factory<DeliverOrderPresenter> create(MembersInjector<DeliverOrderPresenter> membersInjector,
                                                        Provider<DataManager> dataManagerProvider) {
        return new DeliverOrderPresenterFactory(membersInjector, dataManagerProvider);
    }
}
