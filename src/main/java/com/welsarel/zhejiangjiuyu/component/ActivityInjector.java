/*
 * Declares one inject overload for each screen activity class in the app. The parameter is the
 * activity instance that receives its dependencies. Java chooses the overload at compile time from
 * the argument's static type, so an activity calling inject(this) gets the overload for its own
 * class. A new activity that needs injection needs its own overload here. Any class that
 * implements this interface must give a body for every overload.
 */
package com.welsarel.zhejiangjiuyu.component;

import com.welsarel.zhejiangjiuyu.ui.agency.activity.AgencyListActivity;
import com.welsarel.zhejiangjiuyu.ui.agency.activity.AgentAuditDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.agency.activity.AgentAuditListActivity;
import com.welsarel.zhejiangjiuyu.ui.agency.activity.AgentAuditWaitActivity;
import com.welsarel.zhejiangjiuyu.ui.agency.activity.DredgeAgencyActivity;
import com.welsarel.zhejiangjiuyu.ui.approve.activity.ActivateAccountActivity;
import com.welsarel.zhejiangjiuyu.ui.approve.activity.ApproveDataActivity;
import com.welsarel.zhejiangjiuyu.ui.approve.activity.ApproveNumberDataActivity;
import com.welsarel.zhejiangjiuyu.ui.areaNum.activity.AreaNumActivity;
import com.welsarel.zhejiangjiuyu.ui.authorBook.AuthorBookActivity;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.DeliverChooseGoodsActivity;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.DeliverDataActivity;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.DeliverGoodsChooseAgentActivity;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.DeliverGoodsListSearchActivity;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.DeliverPartGoodsActivity;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.ExpressListActivity;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.InputDeliverGoodsCodeActivity;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.OfflineDeliverGoodsListActivity;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.OrderDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.ScanDeliverGoodsActivity;
import com.welsarel.zhejiangjiuyu.ui.deposit.activity.DepositActivity;
import com.welsarel.zhejiangjiuyu.ui.feedback.FeedBackActivity;
import com.welsarel.zhejiangjiuyu.ui.forgetPwd.activity.ForgetPwdActivity;
import com.welsarel.zhejiangjiuyu.ui.forgetPwd.activity.ResetPwdActivity;
import com.welsarel.zhejiangjiuyu.ui.goodAuthorization.activity.GoodAuthorizationListActivity;
import com.welsarel.zhejiangjiuyu.ui.goodAuthorization.activity.WebViewAuthActivity;
import com.welsarel.zhejiangjiuyu.ui.goods.activity.GoodsListPriceActivity;
import com.welsarel.zhejiangjiuyu.ui.helper.HelperActivity;
import com.welsarel.zhejiangjiuyu.ui.login.FirstSettingPwdActivity;
import com.welsarel.zhejiangjiuyu.ui.login.LoginActivity;
import com.welsarel.zhejiangjiuyu.ui.login.PhoneLoginActivity;
import com.welsarel.zhejiangjiuyu.ui.main.activity.HomeActivity;
import com.welsarel.zhejiangjiuyu.ui.main.activity.MatterCenterActivity;
import com.welsarel.zhejiangjiuyu.ui.main.activity.MatterCenterClassifyDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.main.activity.MatterCenterImagePreviewActivity;
import com.welsarel.zhejiangjiuyu.ui.main.activity.MatterCommentDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.main.activity.MatterCommentMessageListActivity;
import com.welsarel.zhejiangjiuyu.ui.main.activity.MatterListActivity;
import com.welsarel.zhejiangjiuyu.ui.main.activity.PublishMatterActivity;
import com.welsarel.zhejiangjiuyu.ui.main.activity.UserOperationLogActivity;
import com.welsarel.zhejiangjiuyu.ui.message.activity.MessageEventChoicenessActivity;
import com.welsarel.zhejiangjiuyu.ui.money.activity.ChangeAccountActivity;
import com.welsarel.zhejiangjiuyu.ui.money.activity.ChangeGoodsMoneyRecordActivity;
import com.welsarel.zhejiangjiuyu.ui.money.activity.ChangePaymentGoodsActivity;
import com.welsarel.zhejiangjiuyu.ui.money.activity.ExchangeStockActivity;
import com.welsarel.zhejiangjiuyu.ui.money.activity.ExchangeStockDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.money.activity.FinanceActivity;
import com.welsarel.zhejiangjiuyu.ui.money.activity.FinanceDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.money.activity.TopUpActivity;
import com.welsarel.zhejiangjiuyu.ui.money.activity.TransferActivity;
import com.welsarel.zhejiangjiuyu.ui.money.activity.TransferRecordActivity;
import com.welsarel.zhejiangjiuyu.ui.money.activity.WithDrawDepositActivity;
import com.welsarel.zhejiangjiuyu.ui.receiveGoods.activity.AddAddressActivity;
import com.welsarel.zhejiangjiuyu.ui.receiveGoods.activity.AddressDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.recommendAward.activity.RecommendAwardDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.recommendAward.activity.RecommendAwardListActivity;
import com.welsarel.zhejiangjiuyu.ui.recommendAward.activity.RecommendAwardMonthlyActivity;
import com.welsarel.zhejiangjiuyu.ui.register.activity.ApplyCompleteActivity;
import com.welsarel.zhejiangjiuyu.ui.register.activity.ApplyForUserOneActivity;
import com.welsarel.zhejiangjiuyu.ui.register.activity.ApplyForUserThreeActivity;
import com.welsarel.zhejiangjiuyu.ui.register.activity.ApplyForUserTwoActivity;
import com.welsarel.zhejiangjiuyu.ui.register.activity.ApplyStepOneActivity;
import com.welsarel.zhejiangjiuyu.ui.register.activity.ApplyStepThreeActivity;
import com.welsarel.zhejiangjiuyu.ui.register.activity.ApplyStepTwoActivity;
import com.welsarel.zhejiangjiuyu.ui.register.activity.RegisterActivity;
import com.welsarel.zhejiangjiuyu.ui.setting.activity.ForgetSafePasswordActivity;
import com.welsarel.zhejiangjiuyu.ui.setting.activity.SettingActivity;
import com.welsarel.zhejiangjiuyu.ui.setting.activity.SettingSafeActivity;
import com.welsarel.zhejiangjiuyu.ui.setting.activity.SettingSafePasswordActivity;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.activity.ChooseAgencyActivity;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.activity.ChooseMoveGoodsActivity;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.activity.ConfirmMoveActivity;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.activity.StockControlActivity;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamAchievementActivity;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamAchievementDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamAuthorizationGoodListActivity;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamListSearchActivity;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamLocationActivity;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamMemberActivity;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamOtherAchievementActivity;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamOtherDataDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamSameLevelAgencyActivity;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamStockDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamSumStockActivity;
import com.welsarel.zhejiangjiuyu.ui.userdata.activity.BindThirdActivity;
import com.welsarel.zhejiangjiuyu.ui.userdata.activity.ChangeNickNameActivity;
import com.welsarel.zhejiangjiuyu.ui.userdata.activity.ChangePwdActivity;
import com.welsarel.zhejiangjiuyu.ui.userdata.activity.ChangeWechatUserActivity;
import com.welsarel.zhejiangjiuyu.ui.userdata.activity.UserDataActivity;
import com.welsarel.zhejiangjiuyu.ui.welcome.WelcomeActivity;

/**
 * description Activity dagger 注入
 */
public interface ActivityInjector {
    /**
     * Agency and agent-audit screens. Each overload takes the activity instance to populate, so it
     * should be called before that activity reads any injected field.
     */
    void inject(AgencyListActivity agencyListActivity);

    void inject(AgentAuditDetailActivity agentAuditDetailActivity);

    void inject(AgentAuditListActivity agentAuditListActivity);

    void inject(AgentAuditWaitActivity agentAuditWaitActivity);

    void inject(DredgeAgencyActivity dredgeAgencyActivity);

    /**
     * Account activation and approval screens. An overload exists only for the exact classes
     * listed. A subclass of one of them still compiles against its parent's overload, and then
     * only the parent's members are covered.
     */
    void inject(ActivateAccountActivity activateAccountActivity);

    void inject(ApproveDataActivity approveDataActivity);

    void inject(ApproveNumberDataActivity approveNumberDataActivity);

    /**
     * AreaNumActivity and AuthorBookActivity are standalone screens in their own packages. They
     * are injected the same way as the grouped screens around them.
     */
    void inject(AreaNumActivity areaNumActivity);

    void inject(AuthorBookActivity authorBookActivity);

    /**
     * The deliverGoods screens take up ten consecutive overloads, ending with
     * ScanDeliverGoodsActivity. Their order here only groups them by package and has no effect on
     * which overload is called.
     */
    void inject(DeliverChooseGoodsActivity deliverChooseGoodsActivity);

    void inject(DeliverDataActivity deliverDataActivity);

    void inject(DeliverGoodsChooseAgentActivity deliverGoodsChooseAgentActivity);

    void inject(DeliverGoodsListSearchActivity deliverGoodsListSearchActivity);

    void inject(DeliverPartGoodsActivity deliverPartGoodsActivity);

    void inject(ExpressListActivity expressListActivity);

    void inject(InputDeliverGoodsCodeActivity inputDeliverGoodsCodeActivity);

    void inject(OfflineDeliverGoodsListActivity offlineDeliverGoodsListActivity);

    void inject(OrderDetailActivity orderDetailActivity);

    void inject(ScanDeliverGoodsActivity scanDeliverGoodsActivity);

    /**
     * Deposit, feedback and password-recovery screens. ForgetPwdActivity and ResetPwdActivity are
     * separate classes, so each needs its own overload even though they share a package.
     */
    void inject(DepositActivity depositActivity);

    void inject(FeedBackActivity feedBackActivity);

    void inject(ForgetPwdActivity forgetPwdActivity);

    void inject(ResetPwdActivity resetPwdActivity);

    /**
     * Goods authorization, goods price and helper screens, including WebViewAuthActivity.
     */
    void inject(GoodAuthorizationListActivity goodAuthorizationListActivity);

    void inject(WebViewAuthActivity webViewAuthActivity);

    void inject(GoodsListPriceActivity goodsListPriceActivity);

    void inject(HelperActivity helperActivity);

    /**
     * Login entry points. Because they are distinct types, a call with a reference typed as a
     * common supertype would not compile unless that supertype also had an overload.
     */
    void inject(FirstSettingPwdActivity firstSettingPwdActivity);

    void inject(LoginActivity loginActivity);

    void inject(PhoneLoginActivity phoneLoginActivity);

    /**
     * The main package: home, matter center, matter comments, publishing and the operation log.
     * Eleven overloads run from here to MessageEventChoicenessActivity.
     */
    void inject(HomeActivity homeActivity);

    void inject(MatterCenterActivity matterCenterActivity);

    void inject(MatterCenterClassifyDetailActivity matterCenterClassifyDetailActivity);

    void inject(MatterCenterImagePreviewActivity matterCenterImagePreviewActivity);

    void inject(MatterCommentDetailActivity matterCommentDetailActivity);

    void inject(MatterCommentMessageListActivity matterCommentMessageListActivity);

    void inject(MatterListActivity matterListActivity);

    void inject(PublishMatterActivity publishMatterActivity);

    void inject(UserOperationLogActivity userOperationLogActivity);

    void inject(MessageEventChoicenessActivity messageEventChoicenessActivity);

    /**
     * The money package: accounts, payment changes, stock exchange, finance, top-up, transfer and
     * withdrawal, eleven overloads ending at WithDrawDepositActivity.
     */
    void inject(ChangeAccountActivity changeAccountActivity);

    void inject(ChangeGoodsMoneyRecordActivity changeGoodsMoneyRecordActivity);

    void inject(ChangePaymentGoodsActivity changePaymentGoodsActivity);

    void inject(ExchangeStockActivity exchangeStockActivity);

    void inject(ExchangeStockDetailActivity exchangeStockDetailActivity);

    void inject(FinanceActivity financeActivity);

    void inject(FinanceDetailActivity financeDetailActivity);

    void inject(TopUpActivity topUpActivity);

    void inject(TransferActivity transferActivity);

    void inject(TransferRecordActivity transferRecordActivity);

    void inject(WithDrawDepositActivity withDrawDepositActivity);

    /**
     * Address screens from the receiveGoods package, followed by the three recommendAward screens.
     */
    void inject(AddAddressActivity addAddressActivity);

    void inject(AddressDetailActivity addressDetailActivity);

    void inject(RecommendAwardDetailActivity recommendAwardDetailActivity);

    void inject(RecommendAwardListActivity recommendAwardListActivity);

    void inject(RecommendAwardMonthlyActivity recommendAwardMonthlyActivity);

    /**
     * Registration flow. The ApplyForUser and ApplyStep variants are separate classes and each has
     * its own overload, so renaming or merging one of them means changing this list too.
     */
    void inject(ApplyCompleteActivity applyCompleteActivity);

    void inject(ApplyForUserOneActivity applyForUserOneActivity);

    void inject(ApplyForUserThreeActivity applyForUserThreeActivity);

    void inject(ApplyForUserTwoActivity applyForUserTwoActivity);

    void inject(ApplyStepOneActivity applyStepOneActivity);

    void inject(ApplyStepThreeActivity applyStepThreeActivity);

    void inject(ApplyStepTwoActivity applyStepTwoActivity);

    void inject(RegisterActivity registerActivity);

    /**
     * Settings and safe-password screens.
     */
    void inject(ForgetSafePasswordActivity forgetSafePasswordActivity);

    void inject(SettingActivity settingActivity);

    void inject(SettingSafeActivity settingSafeActivity);

    void inject(SettingSafePasswordActivity settingSafePasswordActivity);

    /**
     * Stock control screens: choosing an agency, choosing goods to move, confirming the move and
     * the stock control screen itself.
     */
    void inject(ChooseAgencyActivity chooseAgencyActivity);

    void inject(ChooseMoveGoodsActivity chooseMoveGoodsActivity);

    void inject(ConfirmMoveActivity confirmMoveActivity);

    void inject(StockControlActivity stockControlActivity);

    /**
     * The team package has eleven overloads here, from achievement through stock totals.
     */
    void inject(TeamAchievementActivity teamAchievementActivity);

    void inject(TeamAchievementDetailActivity teamAchievementDetailActivity);

    void inject(TeamAuthorizationGoodListActivity teamAuthorizationGoodListActivity);

    void inject(TeamListSearchActivity teamListSearchActivity);

    void inject(TeamLocationActivity teamLocationActivity);

    void inject(TeamMemberActivity teamMemberActivity);

    void inject(TeamOtherAchievementActivity teamOtherAchievementActivity);

    void inject(TeamOtherDataDetailActivity teamOtherDataDetailActivity);

    void inject(TeamSameLevelAgencyActivity teamSameLevelAgencyActivity);

    void inject(TeamStockDetailActivity teamStockDetailActivity);

    void inject(TeamSumStockActivity teamSumStockActivity);

    /**
     * User data screens: third-party binding, nickname, password and the WeChat user change.
     */
    void inject(BindThirdActivity bindThirdActivity);

    void inject(ChangeNickNameActivity changeNickNameActivity);

    void inject(ChangePwdActivity changePwdActivity);

    void inject(ChangeWechatUserActivity changeWechatUserActivity);

    void inject(UserDataActivity userDataActivity);

    /**
     * The welcome screen is the last overload.
     */
    void inject(WelcomeActivity welcomeActivity);
}
