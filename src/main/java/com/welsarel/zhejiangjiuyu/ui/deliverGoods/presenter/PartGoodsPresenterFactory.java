/*
 * Creates PartGoodsPresenter instances for Dagger. get() obtains a DataManager from the provider,
 * builds the presenter around it, and applies the members injector before handing it back, so
 * every call yields a new object. create just delegates to the constructor.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PartGoodsPresenterFactory implements Factory<PartGoodsPresenter> {
    private final MembersInjector<PartGoodsPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public PartGoodsPresenterFactory(MembersInjector<PartGoodsPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // Assert-based checks only take effect when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public PartGoodsPresenter get() {
        // Member injection runs after constructor injection.
        return MembersInjectors.injectMembers(membersInjector, new PartGoodsPresenter(dataManagerProvider.get()));
    }

    public static Factory<PartGoodsPresenter> create(MembersInjector<PartGoodsPresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        return new PartGoodsPresenterFactory(membersInjector, dataManagerProvider);
    }
}
