/*
 * Produces OfflineOrderPresenter objects for Dagger. get() constructs one with a DataManager taken
 * from the provider, then lets the members injector fill in the rest before returning it. Every
 * get() yields a new presenter. create is a static factory method that just calls the constructor.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class OfflineOrderPresenterFactory implements Factory<OfflineOrderPresenter> {
    private final MembersInjector<OfflineOrderPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public OfflineOrderPresenterFactory(MembersInjector<OfflineOrderPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // The null checks are assert statements and so do nothing unless assertions are enabled at
        // runtime.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public OfflineOrderPresenter get() {
        // A new DataManager lookup and a new presenter for each call.
        return MembersInjectors.injectMembers(membersInjector, new OfflineOrderPresenter(dataManagerProvider.get()));
    }

    public static Factory<OfflineOrderPresenter> create(MembersInjector<OfflineOrderPresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        return new OfflineOrderPresenterFactory(membersInjector, dataManagerProvider);
    }
}
