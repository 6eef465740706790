/*
 * Builds a fragment-level dependency graph and uses it to fill the injectable members of twenty
 * fragment types. A caller gets a Builder, supplies a FragmentModule and an AppComponent, and
 * calls build. The constructor then runs initialize once. It wires a DataManager provider taken
 * from the AppComponent into one provider per presenter type, and each presenter provider into the
 * members injector of its fragments. After that, every inject overload only hands its fragment to
 * the matching injector. The providers and injectors stay fixed for the component's lifetime and
 * are shared by all inject calls on it.
 */
package com.welsarel.zhejiangjiuyu.component;

import android.app.Activity;

import com.welsarel.zhejiangjiuyu.di.module.FragmentModule;
import com.welsarel.zhejiangjiuyu.di.module.FragmentModuleProvideActivityFactory;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.fragment.CloseDeliverFragment;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.fragment.CloseDeliverFragmentMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.fragment.CompleteDeliverFragment;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.fragment.CompleteDeliverFragmentMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.fragment.PortionShipmentsFragment;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.fragment.PortionShipmentsFragmentMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.fragment.WaitForDeliverFragment;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.fragment.WaitForDeliverFragmentMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter.OrderInfoPresenter;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter.OrderInfoPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter.OrderListPresenter;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter.OrderListPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.main.fragment.MainFragment;
import com.welsarel.zhejiangjiuyu.ui.main.fragment.MainFragment_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.main.fragment.MatterCenterClassifyFragment;
import com.welsarel.zhejiangjiuyu.ui.main.fragment.MatterCenterClassifyFragmentMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.main.fragment.MatterFragment;
import com.welsarel.zhejiangjiuyu.ui.main.fragment.MatterFragmentMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.main.fragment.MineFragment;
import com.welsarel.zhejiangjiuyu.ui.main.fragment.MineFragmentMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.main.fragment.TeamHomeFragment;
import com.welsarel.zhejiangjiuyu.ui.main.fragment.TeamHomeFragmentMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.main.presenter.LoginPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.main.presenter.MainPagePresenter;
import com.welsarel.zhejiangjiuyu.ui.main.presenter.MainPagePresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.main.presenter.MainPresenter;
import com.welsarel.zhejiangjiuyu.ui.main.presenter.MainPresenter_Factory;
import com.welsarel.zhejiangjiuyu.ui.main.presenter.LoginPresenter;
import com.welsarel.zhejiangjiuyu.ui.main.presenter.MatterCenterPresenter;
import com.welsarel.zhejiangjiuyu.ui.main.presenter.MatterCenterPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.main.presenter.MatterListPresenter;
import com.welsarel.zhejiangjiuyu.ui.main.presenter.MatterListPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.message.presenter.BrandMessagePresenter;
import com.welsarel.zhejiangjiuyu.ui.message.presenter.BrandMessagePresenter_Factory;
import com.welsarel.zhejiangjiuyu.ui.message.presenter.SystemMessagePresenter;
import com.welsarel.zhejiangjiuyu.ui.message.presenter.SystemMessagePresenter_Factory;
import com.welsarel.zhejiangjiuyu.ui.message.fragment.BrandMessageFragment;
import com.welsarel.zhejiangjiuyu.ui.message.fragment.BrandMessageFragmentMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.message.fragment.SystemMessageFragment;
import com.welsarel.zhejiangjiuyu.ui.message.fragment.SystemMessageFragmentMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.money.fragment.FinanceAccountDepositFragment;
import com.welsarel.zhejiangjiuyu.ui.money.fragment.FinanceAccountDepositFragmentMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.money.presenter.AccountDetailPresenter;
import com.welsarel.zhejiangjiuyu.ui.money.presenter.AccountDetailPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.receiveGoods.fragment.ClientAddressFragment;
import com.welsarel.zhejiangjiuyu.ui.receiveGoods.fragment.ClientAddressFragment_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.receiveGoods.fragment.MyAddressFragment;
import com.welsarel.zhejiangjiuyu.ui.receiveGoods.fragment.MyAddressFragment_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.receiveGoods.presenter.AddressListPresenter;
import com.welsarel.zhejiangjiuyu.ui.receiveGoods.presenter.AddressListPresenter_Factory;
import com.welsarel.zhejiangjiuyu.ui.receiveGoods.presenter.AddressManagePresenter;
import com.welsarel.zhejiangjiuyu.ui.receiveGoods.presenter.AddressManagePresenter_Factory;
import com.welsarel.zhejiangjiuyu.ui.recommendAward.fragment.RecommendAwardFragment;
import com.welsarel.zhejiangjiuyu.ui.recommendAward.fragment.RecommendAwardFragmentMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.recommendAward.presenter.RewardListPresenter;
import com.welsarel.zhejiangjiuyu.ui.recommendAward.presenter.RewardListPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.fragment.StockHistoryFragment;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.fragment.StockHistoryFragment_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.presenter.HistoryPresenter;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.presenter.HistoryPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.team.fragment.TeamAchievementTypeFragment;
import com.welsarel.zhejiangjiuyu.ui.team.fragment.TeamAchievementTypeFragment_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.team.fragment.TeamMemberAgencyFragment;
import com.welsarel.zhejiangjiuyu.ui.team.fragment.TeamMemberAgencyFragmentInjector;
import com.welsarel.zhejiangjiuyu.ui.team.fragment.TeamMemberAllFragment2;
import com.welsarel.zhejiangjiuyu.ui.team.fragment.TeamMemberAllFragment2Injector;
import com.welsarel.zhejiangjiuyu.ui.team.fragment.TeamOtherAchievementTypeFragment;
import com.welsarel.zhejiangjiuyu.ui.team.fragment.TeamOtherAchievementTypeFragmentInjector;
import com.welsarel.zhejiangjiuyu.ui.team.presenter.TeamMemberPresenter;
import com.welsarel.zhejiangjiuyu.ui.team.presenter.TeamMemberPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.team.presenter.TeamTypePresenter;
import com.welsarel.zhejiangjiuyu.ui.team.presenter.TeamTypePresenterFactory;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class DaggerFragmentComponent implements FragmentComponent {
    /**
     * Activity provider built from the FragmentModule and wrapped by DoubleCheck, so it is cached
     * per component instance.
     */
    private Provider<Activity> activityProvider;

    /**
     * Single DataManager source for every presenter factory below; it holds no DataManager and
     * asks the AppComponent again on each get().
     */
    private Provider<DataManager> dataManagerProvider;

    /**
     * Holds MatterCenterPresenter despite the classify-based name, and feeds only the
     * MatterCenterClassifyFragment injector.
     */
    private Provider<MatterCenterPresenter> matterCenterClassifyPresenterProvider;

    /**
     * MatterListPresenter provider; MatterFragment is the only fragment wired to it.
     */
    private Provider<MatterListPresenter> matterPresenterProvider;

    /**
     * TeamTypePresenter provider shared by two injectors, for TeamAchievementTypeFragment and
     * TeamOtherAchievementTypeFragment, so a change here affects both screens.
     */
    private Provider<TeamTypePresenter> teamAchievementPresenterProvider;

    /**
     * TeamMemberPresenter provider shared by the TeamMemberAgencyFragment and
     * TeamMemberAllFragment2 injectors.
     */
    private Provider<TeamMemberPresenter> teamMemberPresenterProvider;

    /**
     * AccountDetailPresenter provider, wired only into FinanceAccountDepositFragment.
     */
    private Provider<AccountDetailPresenter> financeAccountPresenterProvider;

    private Provider<SystemMessagePresenter> systemMessagePresenterProvider;

    private MembersInjector<SystemMessageFragment> systemMessageFragmentInjector;

    private Provider<RewardListPresenter> recommendAwardPresenterProvider;

    private MembersInjector<RecommendAwardFragment> recommendAwardFragmentInjector;

    private MembersInjector<FinanceAccountDepositFragment> financeAccountDepositFragmentInjector;

    /**
     * Typed for MainPagePresenter, which MainFragment receives; the MainPresenter type lives in
     * teamHomePresenterProvider instead, so go by the type, not the field name, when rewiring.
     */
    private Provider<MainPagePresenter> mainPresenterProvider;

    private MembersInjector<MainFragment> mainFragmentInjector;

    private MembersInjector<MatterFragment> matterFragmentInjector;

    /**
     * Holds MainPresenter, which is what TeamHomeFragment gets.
     */
    private Provider<MainPresenter> teamHomePresenterProvider;

    private MembersInjector<TeamHomeFragment> teamHomeFragmentInjector;

    /**
     * Holds LoginPresenter; MineFragment is the fragment that receives it.
     */
    private Provider<LoginPresenter> minePresenterProvider;

    private MembersInjector<MineFragment> mineFragmentInjector;

    /**
     * OrderListPresenter provider for WaitForDeliverFragment.
     */
    private Provider<OrderListPresenter> waitForDeliverPresenterProvider;

    private MembersInjector<WaitForDeliverFragment> waitForDeliverFragmentInjector;

    /**
     * OrderInfoPresenter provider reused by three injectors: CompleteDeliverFragment,
     * PortionShipmentsFragment and CloseDeliverFragment.
     */
    private Provider<OrderInfoPresenter> deliverPresenterProvider;

    private MembersInjector<CompleteDeliverFragment> completeDeliverFragmentInjector;

    private MembersInjector<PortionShipmentsFragment> portionShipmentsFragmentInjector;

    /**
     * MyAddressFragment gets AddressManagePresenter, while ClientAddressFragment below gets
     * AddressListPresenter.
     */
    private Provider<AddressManagePresenter> myAddressPresenterProvider;

    private MembersInjector<MyAddressFragment> myAddressFragmentInjector;

    private Provider<AddressListPresenter> clientAddressPresenterProvider;

    private MembersInjector<ClientAddressFragment> clientAddressFragmentInjector;

    private Provider<HistoryPresenter> stockHistoryPresenterProvider;

    private MembersInjector<StockHistoryFragment> stockHistoryFragmentInjector;

    private MembersInjector<MatterCenterClassifyFragment> matterCenterClassifyFragmentInjector;

    private MembersInjector<CloseDeliverFragment> closeDeliverFragmentInjector;

    private MembersInjector<TeamAchievementTypeFragment> teamAchievementTypeFragmentInjector;

    private MembersInjector<TeamMemberAgencyFragment> teamMemberAgencyFragmentInjector;

    private MembersInjector<TeamOtherAchievementTypeFragment> teamOtherAchievementTypeFragmentInjector;

    private MembersInjector<TeamMemberAllFragment2> teamMemberAllFragmentInjector;

    private Provider<BrandMessagePresenter> brandMessagePresenterProvider;

    private MembersInjector<BrandMessageFragment> brandMessageFragmentInjector;

    /**
     * Private, so instances come only from Builder.build, which has already rejected missing
     * inputs; the assert adds a check only when assertions are enabled.
     */
    private DaggerFragmentComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * The returned Builder must have both setters called before build, or build throws.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Wires the graph in dependency order. dataManagerProvider is assigned before any presenter
     * factory, and each presenter provider is assigned before the injectors that take it. Java
     * passes a field's current value, so creating a factory or injector earlier would hand it
     * null. No presenter provider is wrapped in DoubleCheck, so this code adds no caching to
     * presenters.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // DoubleCheck.provider memoizes: the first get() calls the module factory, and later calls
        // on this component return that same Activity.
        this.activityProvider =
                dagger.internal.DoubleCheck.provider(
                        FragmentModuleProvideActivityFactory.create(builder.activityModule));
        // Adapts appComponent to a Provider so each presenter factory can fetch the DataManager
        // when it builds a presenter.
        this.dataManagerProvider = new DataManagerProvider(builder.appComponent);
        // MembersInjectors.noOp() means no member injection is done on the built presenter, and
        // dataManagerProvider is the only dependency supplied here; the same pattern repeats for
        // every presenter below.
        this.mainPresenterProvider =
                MainPagePresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        // Injectors take the presenter provider rather than a presenter, so the provider is asked
        // during each injectMembers call and not here.
        this.mainFragmentInjector = MainFragment_MembersInjector.create(mainPresenterProvider);
        this.matterPresenterProvider =
                MatterListPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.matterFragmentInjector =
                MatterFragmentMembersInjector.create(matterPresenterProvider);
        this.teamHomePresenterProvider =
                MainPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.teamHomeFragmentInjector =
                TeamHomeFragmentMembersInjector.create(teamHomePresenterProvider);
        this.minePresenterProvider =
                LoginPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.mineFragmentInjector = MineFragmentMembersInjector.create(minePresenterProvider);
        this.waitForDeliverPresenterProvider =
                OrderListPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.waitForDeliverFragmentInjector =
                WaitForDeliverFragmentMembersInjector.create(waitForDeliverPresenterProvider);
        this.deliverPresenterProvider =
                OrderInfoPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        // CompleteDeliverFragment, PortionShipmentsFragment and CloseDeliverFragment all draw from
        // this one deliverPresenterProvider.
        this.completeDeliverFragmentInjector =
                CompleteDeliverFragmentMembersInjector.create(deliverPresenterProvider);
        this.portionShipmentsFragmentInjector =
                PortionShipmentsFragmentMembersInjector.create(deliverPresenterProvider);
        this.myAddressPresenterProvider =
                AddressManagePresenter_Factory.create(
                        MembersInjectors.noOp(), dataManagerProvider);
        this.myAddressFragmentInjector =
                MyAddressFragment_MembersInjector.create(myAddressPresenterProvider);
        this.clientAddressPresenterProvider =
                AddressListPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.clientAddressFragmentInjector =
                ClientAddressFragment_MembersInjector.create(clientAddressPresenterProvider);
        this.stockHistoryPresenterProvider =
                HistoryPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.stockHistoryFragmentInjector =
                StockHistoryFragment_MembersInjector.create(stockHistoryPresenterProvider);
        this.matterCenterClassifyPresenterProvider =
                MatterCenterPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.matterCenterClassifyFragmentInjector =
                MatterCenterClassifyFragmentMembersInjector.create(
                        matterCenterClassifyPresenterProvider);
        // Reuses deliverPresenterProvider from earlier in this method; moving this statement above
        // that assignment would pass null.
        this.closeDeliverFragmentInjector =
                CloseDeliverFragmentMembersInjector.create(deliverPresenterProvider);
        this.teamAchievementPresenterProvider =
                TeamTypePresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        // This injector and the TeamOtherAchievementTypeFragment injector below take the same
        // teamAchievementPresenterProvider.
        this.teamAchievementTypeFragmentInjector =
                TeamAchievementTypeFragment_MembersInjector.create(teamAchievementPresenterProvider);
        this.teamMemberPresenterProvider =
                TeamMemberPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        // teamMemberPresenterProvider is passed again to the TeamMemberAllFragment2 injector
        // below.
        this.teamMemberAgencyFragmentInjector =
                TeamMemberAgencyFragmentInjector.create(teamMemberPresenterProvider);
        this.teamOtherAchievementTypeFragmentInjector =
                TeamOtherAchievementTypeFragmentInjector.create(teamAchievementPresenterProvider);
        this.teamMemberAllFragmentInjector =
                TeamMemberAllFragment2Injector.create(teamMemberPresenterProvider);
        this.brandMessagePresenterProvider =
                BrandMessagePresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.brandMessageFragmentInjector =
                BrandMessageFragmentMembersInjector.create(brandMessagePresenterProvider);
        this.systemMessagePresenterProvider =
                SystemMessagePresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.systemMessageFragmentInjector =
                SystemMessageFragmentMembersInjector.create(systemMessagePresenterProvider);
        this.recommendAwardPresenterProvider =
                RewardListPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.recommendAwardFragmentInjector =
                RecommendAwardFragmentMembersInjector.create(recommendAwardPresenterProvider);
        this.financeAccountPresenterProvider =
                AccountDetailPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.financeAccountDepositFragmentInjector =
                FinanceAccountDepositFragmentMembersInjector.create(financeAccountPresenterProvider);
    }

    /**
     * Each inject overload delegates to an injector fixed in initialize. Java picks the overload
     * by the argument's compile-time type, so a reference typed as a MainFragment subclass also
     * lands here.
     */
    @Override
    public void inject(MainFragment fragment) {
        mainFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(MatterFragment fragment) {
        matterFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(TeamHomeFragment fragment) {
        teamHomeFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(MineFragment fragment) {
        mineFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(WaitForDeliverFragment fragment) {
        waitForDeliverFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(CompleteDeliverFragment fragment) {
        // Same presenter provider as the partial-shipment and close-deliver overloads, so all
        // three screens depend on one OrderInfoPresenter wiring.
        completeDeliverFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(PortionShipmentsFragment fragment) {
        portionShipmentsFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(MyAddressFragment fragment) {
        myAddressFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ClientAddressFragment fragment) {
        clientAddressFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(StockHistoryFragment fragment) {
        stockHistoryFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(MatterCenterClassifyFragment fragment) {
        matterCenterClassifyFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(CloseDeliverFragment fragment) {
        closeDeliverFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(TeamAchievementTypeFragment fragment) {
        teamAchievementTypeFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(TeamMemberAgencyFragment fragment) {
        teamMemberAgencyFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(TeamOtherAchievementTypeFragment fragment) {
        teamOtherAchievementTypeFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(TeamMemberAllFragment2 fragment) {
        teamMemberAllFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(BrandMessageFragment fragment) {
        brandMessageFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(SystemMessageFragment fragment) {
        systemMessageFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(RecommendAwardFragment fragment) {
        recommendAwardFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(FinanceAccountDepositFragment fragment) {
        financeAccountDepositFragmentInjector.injectMembers(fragment);
    }

    /**
     * Collects the two required inputs. Each setter rejects null at once through
     * Preconditions.checkNotNull and returns this Builder for chaining. Calling a setter again
     * replaces the earlier value.
     */
    public static final class Builder {
        private FragmentModule activityModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * activityModule is checked first, so if neither input is set the IllegalStateException
         * names FragmentModule. Only once both checks pass is the component constructed, and the
         * constructor runs initialize.
         */
        public FragmentComponent build() {
            if (activityModule == null) {
                throw new IllegalStateException(
                        FragmentModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerFragmentComponent(this);
        }

        public Builder setActivityModule(FragmentModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Adapts AppComponent.getDataManager to the Provider interface that the presenter factories
     * take; it keeps only the AppComponent reference.
     */
    private static class DataManagerProvider implements Provider<DataManager> {
        private final AppComponent appComponent;

        DataManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public DataManager get() {
            // A null from getDataManager fails here with NullPointerException and this message,
            // instead of a null DataManager reaching a presenter.
            return Preconditions.checkNotNull(
                    appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
