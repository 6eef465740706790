/*
 * Creates MainPresenter instances for Dagger. get builds a presenter from the DataManager the
 * provider yields and then runs the members injector over it, so each get call returns a new,
 * injected presenter.
 */
package com.welsarel.zhejiangjiuyu.ui.main.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
    private final MembersInjector<MainPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    @Override
    public MainPresenter get() {
        return createPresenter();
    }

    /**
     * The asserts reject null only when the JVM runs with assertions enabled; otherwise null
     * arguments are stored as given.
     */
    public MainPresenter_Factory(MembersInjector<MainPresenter> membersInjector,Provider<DataManager> dataManagerProvider){
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider!=null;
        this.dataManagerProvider = dataManagerProvider;
    }

    public MainPresenter createPresenter() {
        // Construction comes first and member injection second, so injected fields are set only
        // after the constructor has received the DataManager.
        return MembersInjectors.injectMembers(membersInjector, new MainPresenter(dataManagerProvider.get()));
    }

    public static Factory<MainPresenter> create(MembersInjector<MainPresenter> membersInjector,Provider<DataManager> dataManagerProvider) {
        return new MainPresenter_Factory(membersInjector, dataManagerProvider);
    }
}
