/*
 * Makes a new VerifyPresenter for each get: a DataManager is taken from the provider, the
 * presenter is constructed with it, and the members injector then runs on it before it is
 * returned. create just calls the constructor.
 */
package com.welsarel.zhejiangjiuyu.ui.register.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class VerifyPresenterFactory implements Factory<VerifyPresenter> {
    private final MembersInjector<VerifyPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public VerifyPresenterFactory(MembersInjector<VerifyPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // These asserts run only with assertions enabled; otherwise a null is stored as given.
        assert membersInjector != null;

        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;

        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public VerifyPresenter get() {
        return createVerifyPresenter();
    }

    public VerifyPresenter createVerifyPresenter() {
        return MembersInjectors.injectMembers(this.membersInjector, new VerifyPresenter(this.dataManagerProvider.get()));
    }

    public static Factory<VerifyPresenter> create(MembersInjector<VerifyPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        return new VerifyPresenterFactory(membersInjector, dataManagerProvider);
    }
}
