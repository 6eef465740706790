/*
 * Dagger factory that, on each get, constructs a MatterCommentMessagePresenter around the
 * DataManager supplied by its provider, applies member injection to it and returns the result. One
 * new presenter is created per call, and create is the static way to build the factory from its
 * injector and provider.
 */
package com.welsarel.zhejiangjiuyu.ui.main.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class MatterCommentMessagePresenterFactory implements Factory<MatterCommentMessagePresenter> {
    private final MembersInjector<MatterCommentMessagePresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public MatterCommentMessagePresenterFactory(MembersInjector<MatterCommentMessagePresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // Checked only with assertions enabled; without them a null injector or provider is
        // accepted here.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public MatterCommentMessagePresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new MatterCommentMessagePresenter(dataManagerProvider.get()));
    }

    public static Factory<MatterCommentMessagePresenter> create(MembersInjector<MatterCommentMessagePresenter> membersInjector, Provider<DataManager> dataManagerProvider){
        return new MatterCommentMessagePresenterFactory(membersInjector, dataManagerProvider);
    }
}
