/*
 * Dagger Factory that produces a new MainPagePresenter on every get(), constructed with a
 * DataManager from the provider and then passed through member injection.
 */
package com.welsarel.zhejiangjiuyu.ui.main.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class MainPagePresenterFactory implements Factory<MainPagePresenter> {

    private final MembersInjector<MainPagePresenter> membersInjector;

    private final Provider<DataManager> dataManagerProvider;

    public MainPagePresenterFactory(MembersInjector<MainPagePresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // These null checks take effect only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public MainPagePresenter get() {
        // Member injection runs after construction, so the constructor cannot rely on injected
        // members.
        return MembersInjectors.injectMembers(this.membersInjector, new MainPagePresenter(this.dataManagerProvider.get()));
    }

    /**
     * Static shortcut around the constructor, typed as Factory.
     */
    public static Factory<MainPagePresenter> create(MembersInjector<MainPagePresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        return new MainPagePresenterFactory(membersInjector, dataManagerProvider);
    }

}
