/*
 * Creates UserLogPresenter instances for Dagger. get builds a presenter from the DataManager the
 * provider yields, then applies the members injector, so each call returns a new, injected
 * presenter.
 */
package com.welsarel.zhejiangjiuyu.ui.main.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserLogPresenter_Factory implements Factory<UserLogPresenter> {
    private final MembersInjector<UserLogPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    @Override
    public UserLogPresenter get() {
        return createPresenter();
    }

    /**
     * The null checks are Java asserts, so they run only with assertions enabled; otherwise the
     * arguments are stored unchecked.
     */
    public UserLogPresenter_Factory(MembersInjector<UserLogPresenter> membersInjector,Provider<DataManager> dataManagerProvider){
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider!=null;
        this.dataManagerProvider = dataManagerProvider;
    }

    public UserLogPresenter createPresenter() {
        // The presenter is constructed with its DataManager first; member injection then runs on
        // that instance, which is returned.
        return MembersInjectors.injectMembers(membersInjector, new UserLogPresenter(dataManagerProvider.get()));
    }

    public static Factory<UserLogPresenter> create(MembersInjector<UserLogPresenter> membersInjector,Provider<DataManager> dataManagerProvider) {
        return new UserLogPresenter_Factory(membersInjector, dataManagerProvider);
    }
}
