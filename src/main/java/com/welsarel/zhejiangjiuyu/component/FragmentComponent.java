/*
 * Declares the injection entry points for twenty fragment types, with one inject overload per
 * fragment class. An implementation such as DaggerFragmentComponent fills the given fragment's
 * injectable members from its own providers. Java picks the overload by the argument's
 * compile-time type, so each fragment class needs its own method here and in every implementation.
 */
package com.welsarel.zhejiangjiuyu.component;

import com.welsarel.zhejiangjiuyu.ui.deliverGoods.fragment.CloseDeliverFragment;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.fragment.CompleteDeliverFragment;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.fragment.PortionShipmentsFragment;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.fragment.WaitForDeliverFragment;
import com.welsarel.zhejiangjiuyu.ui.main.fragment.MainFragment;
import com.welsarel.zhejiangjiuyu.ui.main.fragment.MatterCenterClassifyFragment;
import com.welsarel.zhejiangjiuyu.ui.main.fragment.MatterFragment;
import com.welsarel.zhejiangjiuyu.ui.main.fragment.MineFragment;
import com.welsarel.zhejiangjiuyu.ui.main.fragment.TeamHomeFragment;
import com.welsarel.zhejiangjiuyu.ui.message.fragment.BrandMessageFragment;
import com.welsarel.zhejiangjiuyu.ui.message.fragment.SystemMessageFragment;
import com.welsarel.zhejiangjiuyu.ui.money.fragment.FinanceAccountDepositFragment;
import com.welsarel.zhejiangjiuyu.ui.receiveGoods.fragment.ClientAddressFragment;
import com.welsarel.zhejiangjiuyu.ui.receiveGoods.fragment.MyAddressFragment;
import com.welsarel.zhejiangjiuyu.ui.recommendAward.fragment.RecommendAwardFragment;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.fragment.StockHistoryFragment;
import com.welsarel.zhejiangjiuyu.ui.team.fragment.TeamAchievementTypeFragment;
import com.welsarel.zhejiangjiuyu.ui.team.fragment.TeamMemberAgencyFragment;
import com.welsarel.zhejiangjiuyu.ui.team.fragment.TeamMemberAllFragment2;
import com.welsarel.zhejiangjiuyu.ui.team.fragment.TeamOtherAchievementTypeFragment;

/**
 *Fragment依赖提供类
 */
public interface FragmentComponent {
    /**
     * Adding a fragment means adding an overload here and implementing it in
     * DaggerFragmentComponent, or that class no longer compiles.
     */
    void inject(MainFragment fragment);

    void inject(MatterFragment fragment);

    void inject(TeamHomeFragment fragment);

    void inject(MineFragment fragment);

    void inject(WaitForDeliverFragment fragment);

    /**
     * CompleteDeliverFragment, PortionShipmentsFragment and CloseDeliverFragment are filled from
     * one shared OrderInfoPresenter provider in DaggerFragmentComponent.
     */
    void inject(CompleteDeliverFragment fragment);

    void inject(PortionShipmentsFragment fragment);

    void inject(MyAddressFragment fragment);

    void inject(ClientAddressFragment fragment);

    void inject(StockHistoryFragment fragment);

    void inject(MatterCenterClassifyFragment fragment);

    void inject(CloseDeliverFragment fragment);

    /**
     * This overload and the TeamOtherAchievementTypeFragment overload share one TeamTypePresenter
     * provider in DaggerFragmentComponent.
     */
    void inject(TeamAchievementTypeFragment fragment);

    void inject(TeamMemberAgencyFragment fragment);

    void inject(TeamOtherAchievementTypeFragment fragment);

    void inject(TeamMemberAllFragment2 fragment);

    void inject(BrandMessageFragment fragment);

    void inject(SystemMessageFragment fragment);

    void inject(RecommendAwardFragment fragment);

    void inject(FinanceAccountDepositFragment fragment);
}
