/*
 * Builds a new RegisterPresenter on every get call: a DataManager is taken from the provider, the
 * presenter is constructed with it, and the members injector runs on it before it is returned.
 * create is a static shortcut for the constructor.
 */
package com.welsarel.zhejiangjiuyu.ui.register.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class RegisterPresenterFactory implements Factory<RegisterPresenter> {
    private final MembersInjector<RegisterPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public RegisterPresenterFactory(MembersInjector<RegisterPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // Checked only when assertions are enabled; without them a null argument is stored
        // unchanged.
        assert membersInjector != null;

        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;

        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public RegisterPresenter get() {
        return createRegisterPresenter();
    }

    public RegisterPresenter createRegisterPresenter() {
        return MembersInjectors.injectMembers(this.membersInjector, new RegisterPresenter(this.dataManagerProvider.get()));
    }

    public static Factory<RegisterPresenter> create(MembersInjector<RegisterPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        return new RegisterPresenterFactory(membersInjector, dataManagerProvider);
    }
}
