/*
 * A Dagger factory that makes a new ChangePwdPresenter on every get. A DataManager from its
 * provider goes into the constructor, then the members injector fills the instance's injectable
 * members before it is returned.
 */
package com.welsarel.zhejiangjiuyu.ui.userdata.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChangePwdPresenter_Factory implements Factory<ChangePwdPresenter> {
    private final MembersInjector<ChangePwdPresenter>
            membersInjector;

    private final Provider<DataManager>
            dataManagerProvider;

    public ChangePwdPresenter_Factory(MembersInjector<ChangePwdPresenter>
                                              membersInjector,
                                      Provider<DataManager> dataManagerProvider) {
        // These asserts guard the arguments only when assertions are enabled at runtime. Without
        // them, nulls surface on the first get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public ChangePwdPresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector, new ChangePwdPresenter(dataManagerProvider.get()));
    }

    public static Factory<ChangePwdPresenter> create(
            MembersInjector<ChangePwdPresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        // create is the static entry point and forwards both arguments to the constructor.
        return new ChangePwdPresenter_Factory(membersInjector, dataManagerProvider);
    }
}
