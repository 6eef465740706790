package com.welsarel.zhejiangjiuyu.ui.register.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * A factory for creating ApplyAgentPresenter objects.
 */
public final class ApplyAgentPresenterFactory implements Factory<ApplyAgentPresenter> {
    
    /** The members injector. */
    private final MembersInjector<ApplyAgentPresenter> membersInjector;
    
    /** The data manager provider. */
    private final Provider<DataManager> dataManagerProvider;

    /**
     * Instantiates a new apply agent presenter factory.
     *
     * @param membersInjector the members injector
     * @param dataManagerProvider the data manager provider
     */
    public ApplyAgentPresenterFactory(MembersInjector<ApplyAgentPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // This is checked only when assertions are enabled. A null argument otherwise fails on the
        // first get().
        assert membersInjector != null;

        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;

        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public ApplyAgentPresenter get() {
        // Every call builds a fresh presenter; none is cached or shared.
        return createApplyAgentPresenter();
    }

    /**
     * Creates the apply agent presenter.
     *
     * @return the apply agent presenter
     */
    public ApplyAgentPresenter createApplyAgentPresenter() {
        // The presenter is built with the provider's current DataManager, and member injection
        // runs on it before it is returned.
        return MembersInjectors.injectMembers(this.membersInjector, new ApplyAgentPresenter(this.dataManagerProvider.get()));
    }

    /**
     * Static entry point that only wraps the constructor.
     */
    public static Factory<ApplyAgentPresenter> create(MembersInjector<ApplyAgentPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        return new ApplyAgentPresenterFactory(membersInjector, dataManagerProvider);
    }
}
