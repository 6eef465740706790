/*
 * A Dagger factory that builds a new ChangeNickNamePresenter on each get call. It takes a
 * DataManager from the provider, passes it to the constructor, then runs the members injector on
 * the new instance before returning it.
 */
package com.welsarel.zhejiangjiuyu.ui.userdata.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChangeNickNamePresenter_Factory implements Factory<ChangeNickNamePresenter> {
    private final MembersInjector<ChangeNickNamePresenter>
            membersInjector;
    private final Provider<DataManager>
            dataManagerProvider;

    public ChangeNickNamePresenter_Factory(MembersInjector<ChangeNickNamePresenter>
                                                   membersInjector, Provider<DataManager> dataManagerProvider) {
        // These asserts only run with assertions enabled. Otherwise a null argument fails at the
        // first get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public ChangeNickNamePresenter get() {
        // A new presenter is built on every call, and nothing is cached in the factory.
        return MembersInjectors.injectMembers(
                membersInjector, new ChangeNickNamePresenter(dataManagerProvider.get()));
    }

    public static Factory<ChangeNickNamePresenter> create(
            MembersInjector<ChangeNickNamePresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        return new ChangeNickNamePresenter_Factory(
                membersInjector, dataManagerProvider);
    }
}
