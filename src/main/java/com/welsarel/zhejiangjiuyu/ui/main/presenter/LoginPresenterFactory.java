/*
 * Dagger factory that builds a LoginPresenter on every get call: it takes a DataManager from the
 * provider, passes it to the constructor, then runs the members injector on the new instance and
 * returns it. Nothing is cached, so each get yields a distinct presenter.
 */
package com.welsarel.zhejiangjiuyu.ui.main.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
    private final MembersInjector<LoginPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public LoginPresenterFactory(MembersInjector<LoginPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // These null checks run only when Java assertions are enabled; otherwise a null argument
        // is stored and only fails later inside get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public LoginPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new LoginPresenter(dataManagerProvider.get()));
    }

    public static Factory<LoginPresenter> create(MembersInjector<LoginPresenter> membersInjector, Provider<DataManager> dataManagerProvider){
        return new LoginPresenterFactory(membersInjector, dataManagerProvider);
    }
}
