/*
 * Builds FeedBackPresenter instances. get takes a DataManager from the provider, constructs a new
 * presenter with it, and runs the members injector on it before returning it.
 */
package com.welsarel.zhejiangjiuyu.ui.feedback;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeedBackPresenter_Factory implements Factory<FeedBackPresenter> {
    private final MembersInjector<FeedBackPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    /**
     * These asserts guard against null arguments only when the JVM runs with assertions enabled.
     */
    public FeedBackPresenter_Factory(MembersInjector<FeedBackPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    public static Factory<FeedBackPresenter> create(MembersInjector<FeedBackPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        return new FeedBackPresenter_Factory(membersInjector, dataManagerProvider);
    }

    @Override
    public FeedBackPresenter get() {

        // The presenter is fully constructed before member injection, so members injected here are
        // unset during the constructor.
        return MembersInjectors.injectMembers(membersInjector
            , new FeedBackPresenter(dataManagerProvider.get()));
    }


}
