/*
 * Builds ApproveDataPresenter instances for Dagger. get() takes a DataManager from the provider
 * and passes it to the constructor, then runs the members injector on the new object before
 * returning it. Each get() call makes a fresh presenter, and create is a static shorthand for the
 * constructor.
 */
package com.welsarel.zhejiangjiuyu.ui.approve.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ApproveDataPresenter_Factory implements Factory<ApproveDataPresenter> {
    private final MembersInjector<ApproveDataPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public ApproveDataPresenter_Factory(MembersInjector<ApproveDataPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // These asserts fire only when Java assertions are enabled. Otherwise a null argument is
        // stored as is and first fails in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public ApproveDataPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new ApproveDataPresenter(dataManagerProvider.get()));
    }

    public static Factory<ApproveDataPresenter> create(MembersInjector<ApproveDataPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        return new ApproveDataPresenter_Factory(membersInjector, dataManagerProvider);
    }
}
