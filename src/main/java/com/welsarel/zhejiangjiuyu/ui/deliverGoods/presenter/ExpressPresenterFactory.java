/*
 * Creates ExpressPresenter instances for Dagger. get() builds a presenter from a freshly provided
 * DataManager and then runs the members injector on it, returning a new object each call. create
 * wraps the constructor so callers need not name this class's constructor directly.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ExpressPresenterFactory implements Factory<ExpressPresenter> {
    private final MembersInjector<ExpressPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public ExpressPresenterFactory(MembersInjector<ExpressPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // Asserts only fire when the JVM runs with assertions enabled; otherwise nulls pass
        // silently.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public ExpressPresenter get() {
        // Constructor injection happens first, then field and method injection through the members
        // injector.
        return MembersInjectors.injectMembers(membersInjector, new ExpressPresenter(dataManagerProvider.get()));
    }

    public static Factory<ExpressPresenter> create(MembersInjector<ExpressPresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        return new ExpressPresenterFactory(membersInjector, dataManagerProvider);
    }
}
