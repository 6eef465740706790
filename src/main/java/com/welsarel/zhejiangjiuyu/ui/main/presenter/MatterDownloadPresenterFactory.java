/*
 * Dagger factory that builds a MatterDownloadPresenter each time get is called: the provider
 * supplies the DataManager for the constructor, and the members injector is then applied to the
 * new object before it is returned.
 */
package com.welsarel.zhejiangjiuyu.ui.main.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class MatterDownloadPresenterFactory implements Factory<MatterDownloadPresenter> {
    private final MembersInjector<MatterDownloadPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public MatterDownloadPresenterFactory(MembersInjector<MatterDownloadPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // These checks only fire when the JVM runs with assertions enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public MatterDownloadPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new MatterDownloadPresenter(dataManagerProvider.get()));
    }

    public static Factory<MatterDownloadPresenter> create(MembersInjector<MatterDownloadPresenter> membersInjector, Provider<DataManager> dataManagerProvider){
        return new MatterDownloadPresenterFactory(membersInjector, dataManagerProvider);
    }
}
