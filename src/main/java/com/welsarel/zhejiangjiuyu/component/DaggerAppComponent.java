/*
 * Connects each screen's activity to a presenter that works through a shared DataManager, using
 * Dagger providers and members injectors. A caller gets a Builder from builder(), supplies an
 * ActivityModule and an AppComponent, and calls build(). The private constructor then runs
 * initFirst and initSecond. Together they create one DataManagerProvider, hand it to every
 * presenter factory, and wrap each presenter provider in the members injector of the activity that
 * uses it. After construction no field is reassigned, and each inject overload only forwards its
 * activity to the stored injector.
 */
package com.welsarel.zhejiangjiuyu.component;

import android.app.Activity;

import com.welsarel.zhejiangjiuyu.di.module.ActivityModule;
import com.welsarel.zhejiangjiuyu.di.module.ActivityModuleProvideActivityFactory;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.ui.agency.activity.AgencyListActivity;
import com.welsarel.zhejiangjiuyu.ui.agency.activity.AgencyListActivityMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.agency.activity.AgentAuditDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.agency.activity.AgentAuditDetailActivityMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.agency.activity.AgentAuditListActivity;
import com.welsarel.zhejiangjiuyu.ui.agency.activity.AgentAuditListActivityMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.agency.activity.AgentAuditWaitActivity;
import com.welsarel.zhejiangjiuyu.ui.agency.activity.AgentAuditWaitActivityMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.agency.activity.DredgeAgencyActivity;
import com.welsarel.zhejiangjiuyu.ui.agency.activity.DredgeAgencyActivityMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.agency.presenter.AgencyLevelPresenter;
import com.welsarel.zhejiangjiuyu.ui.agency.presenter.AgencyLevelPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.agency.presenter.AgencyListPresenter;
import com.welsarel.zhejiangjiuyu.ui.agency.presenter.AgencyListPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.agency.presenter.AgentAuditPresenter;
import com.welsarel.zhejiangjiuyu.ui.agency.presenter.AgentAuditPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.agency.presenter.ProxyListPresenter;
import com.welsarel.zhejiangjiuyu.ui.agency.presenter.ProxyListPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.agency.presenter.ProxyResultPresenter;
import com.welsarel.zhejiangjiuyu.ui.agency.presenter.ProxyResultPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.approve.activity.ActivateAccountActivity;
import com.welsarel.zhejiangjiuyu.ui.approve.activity.ActivateAccountActivityMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.approve.activity.ApproveDataActivity;
import com.welsarel.zhejiangjiuyu.ui.approve.activity.ApproveDataActivityInjector;
import com.welsarel.zhejiangjiuyu.ui.approve.activity.ApproveNumberDataActivity;
import com.welsarel.zhejiangjiuyu.ui.approve.presenter.ApproveDataPresenter;
import com.welsarel.zhejiangjiuyu.ui.approve.presenter.ApproveDataPresenter_Factory;
import com.welsarel.zhejiangjiuyu.ui.approve.presenter.IdCheckPresenter;
import com.welsarel.zhejiangjiuyu.ui.approve.presenter.UserInfoPresenter;
import com.welsarel.zhejiangjiuyu.ui.approve.presenter.UserInfoPresenter_Factory;
import com.welsarel.zhejiangjiuyu.ui.areaNum.activity.AreaNumActivity;
import com.welsarel.zhejiangjiuyu.ui.areaNum.activity.AreaNumActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.areaNum.presenter.AreaNumPresenter;
import com.welsarel.zhejiangjiuyu.ui.areaNum.presenter.AreaNumPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.authorBook.AuthorBookActivity;
import com.welsarel.zhejiangjiuyu.ui.authorBook.AuthorBookActivityMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.authorBook.AuthorBookPresenter;
import com.welsarel.zhejiangjiuyu.ui.authorBook.AuthorBookPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.ChooseGoodsActivityMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.DeliverChooseGoodsActivity;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.DeliverDataActivity;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.DeliverDataActivityMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.DeliverGoodsChooseAgentActivity;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.DeliverGoodsChooseAgentActivityMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.DeliverGoodsListSearchActivity;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.DeliverGoodsListSearchActivityMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.DeliverPartGoodsActivity;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.DeliverPartGoodsActivityMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.ExpressListActivity;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.ExpressListActivityMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.InputDeliverGoodsCodeActivity;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.InputDeliverGoodsCodeActivityMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.OfflineDeliverGoodsListActivity;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.OfflineDeliverGoodsListActivityMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.OrderDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.OrderDetailActivityMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.ScanDeliverGoodsActivity;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.ScanDeliverGoodsActivityMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter.DeliverGoodsPresenter;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter.DeliverOrderPresenter;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter.DeliverOrderPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter.ExpressPresenter;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter.ExpressPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter.OfflineOrderPresenter;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter.OfflineOrderPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter.OrderDetailPresenter;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter.OrderDetailPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter.OrderHoldPresenter;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter.OrderHoldPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter.PartGoodsPresenter;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter.PartGoodsPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter.ScanDeliverGoodsPresenter;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter.ScanDeliverGoodsPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter.ScanPresenter;
import com.welsarel.zhejiangjiuyu.ui.deposit.activity.DepositActivity;
import com.welsarel.zhejiangjiuyu.ui.deposit.activity.DepositActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.deposit.presenter.DepositPresenter;
import com.welsarel.zhejiangjiuyu.ui.deposit.presenter.DepositPresenter_Factory;
import com.welsarel.zhejiangjiuyu.ui.feedback.FeedBackActivity;
import com.welsarel.zhejiangjiuyu.ui.feedback.FeedBackActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.feedback.FeedBackPresenter;
import com.welsarel.zhejiangjiuyu.ui.feedback.FeedBackPresenter_Factory;
import com.welsarel.zhejiangjiuyu.ui.forgetPwd.activity.ForgetPwdActivity;
import com.welsarel.zhejiangjiuyu.ui.forgetPwd.activity.ForgetPwdActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.forgetPwd.activity.ResetPwdActivity;
import com.welsarel.zhejiangjiuyu.ui.forgetPwd.activity.ResetPwdActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.forgetPwd.presenter.ChangePwdPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.forgetPwd.presenter.VerifyCodePresenter;
import com.welsarel.zhejiangjiuyu.ui.forgetPwd.presenter.VerifyCodePresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.goodAuthorization.activity.GoodAuthorizationListActivity;
import com.welsarel.zhejiangjiuyu.ui.goodAuthorization.activity.GoodAuthorizationListActivityMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.goodAuthorization.activity.WebViewAuthActivity;
import com.welsarel.zhejiangjiuyu.ui.goodAuthorization.activity.WebViewAuthActivityMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.goodAuthorization.presenter.GoodAuthorizationListPresenter;
import com.welsarel.zhejiangjiuyu.ui.goodAuthorization.presenter.GoodAuthorizationListPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.goodAuthorization.presenter.GoodsAuthorizationPresenter;
import com.welsarel.zhejiangjiuyu.ui.goodAuthorization.presenter.GoodsAuthorizationPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.goods.activity.GoodsListPriceActivity;
import com.welsarel.zhejiangjiuyu.ui.goods.activity.GoodsListPriceActivityInjector;
import com.welsarel.zhejiangjiuyu.ui.goods.presenter.GoodsPresenter;
import com.welsarel.zhejiangjiuyu.ui.goods.presenter.GoodsPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.helper.HelperActivity;
import com.welsarel.zhejiangjiuyu.ui.helper.HelperPresenter;
import com.welsarel.zhejiangjiuyu.ui.login.FirstSettingPwdActivity;
import com.welsarel.zhejiangjiuyu.ui.login.FirstSettingPwdMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.login.LoginActivity;
import com.welsarel.zhejiangjiuyu.ui.login.LoginMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.login.LoginPresenter;
import com.welsarel.zhejiangjiuyu.ui.login.LoginPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.login.PhoneLoginActivity;
import com.welsarel.zhejiangjiuyu.ui.login.PhoneLoginActivityMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.main.activity.HomeActivity;
import com.welsarel.zhejiangjiuyu.ui.main.activity.MatterCenterActivity;
import com.welsarel.zhejiangjiuyu.ui.main.activity.MatterCenterActivityInjector;
import com.welsarel.zhejiangjiuyu.ui.main.activity.MatterCenterClassifyDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.main.activity.MatterCenterClassifyDetailActivityInjector;
import com.welsarel.zhejiangjiuyu.ui.main.activity.MatterCenterImagePreviewActivity;
import com.welsarel.zhejiangjiuyu.ui.main.activity.MatterCenterImagePreviewActivityInjector;
import com.welsarel.zhejiangjiuyu.ui.main.activity.MatterCommentDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.main.activity.MatterCommentDetailActivityInjector;
import com.welsarel.zhejiangjiuyu.ui.main.activity.MatterCommentMessageListActivity;
import com.welsarel.zhejiangjiuyu.ui.main.activity.MatterCommentMessageListActivityInjector;
import com.welsarel.zhejiangjiuyu.ui.main.activity.MatterListActivity;
import com.welsarel.zhejiangjiuyu.ui.main.activity.MatterListActivityInjector;
import com.welsarel.zhejiangjiuyu.ui.main.activity.PublishMatterActivity;
import com.welsarel.zhejiangjiuyu.ui.main.activity.PublishMatterActivityInjector;
import com.welsarel.zhejiangjiuyu.ui.main.activity.UserOperationLogActivity;
import com.welsarel.zhejiangjiuyu.ui.main.activity.UserOperationLogActivityInjector;
import com.welsarel.zhejiangjiuyu.ui.main.presenter.HomePresenter;
import com.welsarel.zhejiangjiuyu.ui.main.presenter.HomePresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.main.presenter.MatterAddPresenter;
import com.welsarel.zhejiangjiuyu.ui.main.presenter.MatterAddPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.main.presenter.MatterCenterPresenter;
import com.welsarel.zhejiangjiuyu.ui.main.presenter.MatterCenterPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.main.presenter.MatterCommentMessagePresenter;
import com.welsarel.zhejiangjiuyu.ui.main.presenter.MatterCommentMessagePresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.main.presenter.MatterDetailPresenter;
import com.welsarel.zhejiangjiuyu.ui.main.presenter.MatterDetailPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.main.presenter.MatterDownloadPresenter;
import com.welsarel.zhejiangjiuyu.ui.main.presenter.MatterDownloadPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.main.presenter.MatterListPresenter;
import com.welsarel.zhejiangjiuyu.ui.main.presenter.MatterListPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.main.presenter.MatterTabPresenter;
import com.welsarel.zhejiangjiuyu.ui.main.presenter.MatterTabPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.main.presenter.UserLogPresenter;
import com.welsarel.zhejiangjiuyu.ui.main.presenter.UserLogPresenter_Factory;
import com.welsarel.zhejiangjiuyu.ui.message.activity.MessageEventChoicenessActivity;
import com.welsarel.zhejiangjiuyu.ui.message.activity.MessageEventChoicenessActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.message.presenter.MessageReadPresenter;
import com.welsarel.zhejiangjiuyu.ui.message.presenter.MessageReadPresenter_Factory;
import com.welsarel.zhejiangjiuyu.ui.money.activity.ChangeAccountActivity;
import com.welsarel.zhejiangjiuyu.ui.money.activity.ChangeAccountMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.money.activity.ChangeGoodsMoneyRecordActivity;
import com.welsarel.zhejiangjiuyu.ui.money.activity.ChangeGoodsMoneyRecordMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.money.activity.ChangePaymentGoodsActivity;
import com.welsarel.zhejiangjiuyu.ui.money.activity.ChangePaymentGoodsMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.money.activity.ExchangeStockActivity;
import com.welsarel.zhejiangjiuyu.ui.money.activity.ExchangeStockDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.money.activity.ExchangeStockDetailActivityMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.money.activity.ExchangeStockMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.money.activity.FinanceActivity;
import com.welsarel.zhejiangjiuyu.ui.money.activity.FinanceActivityMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.money.activity.FinanceDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.money.activity.FinanceDetailActivityMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.money.activity.TopUpActivity;
import com.welsarel.zhejiangjiuyu.ui.money.activity.TopUpActivityMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.money.activity.TransferActivity;
import com.welsarel.zhejiangjiuyu.ui.money.activity.TransferActivityMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.money.activity.TransferRecordActivity;
import com.welsarel.zhejiangjiuyu.ui.money.activity.TransferRecordActivityMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.money.activity.WithDrawDepositActivity;
import com.welsarel.zhejiangjiuyu.ui.money.activity.WithDrawDepositActivityMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.money.presenter.AccountDetailPresenter;
import com.welsarel.zhejiangjiuyu.ui.money.presenter.AccountDetailPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.money.presenter.ChangeAccountPresenter;
import com.welsarel.zhejiangjiuyu.ui.money.presenter.ExchangeStockPresenter;
import com.welsarel.zhejiangjiuyu.ui.money.presenter.FinancePresenter;
import com.welsarel.zhejiangjiuyu.ui.money.presenter.FinancePresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.money.presenter.MoneyPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.money.presenter.PaymentVerifyPresenter;
import com.welsarel.zhejiangjiuyu.ui.money.presenter.PaymentVerifyPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.money.presenter.RechargePresenter;
import com.welsarel.zhejiangjiuyu.ui.money.presenter.RechargePresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.money.presenter.ShiftChangePresenter;
import com.welsarel.zhejiangjiuyu.ui.money.presenter.ShiftChangePresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.money.presenter.TransferPresenter;
import com.welsarel.zhejiangjiuyu.ui.money.presenter.TransferPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.money.presenter.TransferRecordPresenter;
import com.welsarel.zhejiangjiuyu.ui.money.presenter.TransferRecordPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.money.presenter.WithdrawPresenter;
import com.welsarel.zhejiangjiuyu.ui.money.presenter.WithdrawPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.receiveGoods.activity.AddAddressActivity;
import com.welsarel.zhejiangjiuyu.ui.receiveGoods.activity.AddAddressActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.receiveGoods.activity.AddressDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.receiveGoods.activity.AddressDetailActivityInjector;
import com.welsarel.zhejiangjiuyu.ui.receiveGoods.presenter.AddressPresenter;
import com.welsarel.zhejiangjiuyu.ui.receiveGoods.presenter.AddressPresenter_Factory;
import com.welsarel.zhejiangjiuyu.ui.receiveGoods.presenter.ReceiveGoodsPresenter;
import com.welsarel.zhejiangjiuyu.ui.receiveGoods.presenter.ReceiveGoodsPresenter_Factory;
import com.welsarel.zhejiangjiuyu.ui.recommendAward.activity.RecommendAwardDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.recommendAward.activity.RecommendAwardDetailActivityInjector;
import com.welsarel.zhejiangjiuyu.ui.recommendAward.activity.RecommendAwardListActivity;
import com.welsarel.zhejiangjiuyu.ui.recommendAward.activity.RecommendAwardListActivityInjector;
import com.welsarel.zhejiangjiuyu.ui.recommendAward.activity.RecommendAwardMonthlyActivity;
import com.welsarel.zhejiangjiuyu.ui.recommendAward.activity.RecommendAwardMonthlyActivityInjector;
import com.welsarel.zhejiangjiuyu.ui.recommendAward.presenter.RecommendAwardPresenter;
import com.welsarel.zhejiangjiuyu.ui.recommendAward.presenter.RecommendAwardPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.recommendAward.presenter.RewardDetailPresenter;
import com.welsarel.zhejiangjiuyu.ui.recommendAward.presenter.RewardDetailPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.recommendAward.presenter.RewardSumPresenter;
import com.welsarel.zhejiangjiuyu.ui.recommendAward.presenter.RewardSumPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.register.activity.ApplyCompleteActivity;
import com.welsarel.zhejiangjiuyu.ui.register.activity.ApplyCompleteActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.register.activity.ApplyForUserOneActivity;
import com.welsarel.zhejiangjiuyu.ui.register.activity.ApplyForUserOneInjector;
import com.welsarel.zhejiangjiuyu.ui.register.activity.ApplyForUserThreeActivity;
import com.welsarel.zhejiangjiuyu.ui.register.activity.ApplyForUserThreeInjector;
import com.welsarel.zhejiangjiuyu.ui.register.activity.ApplyForUserTwoActivity;
import com.welsarel.zhejiangjiuyu.ui.register.activity.ApplyForUserTwoInjector;
import com.welsarel.zhejiangjiuyu.ui.register.activity.ApplyStepOneActivity;
import com.welsarel.zhejiangjiuyu.ui.register.activity.ApplyStepOneInjector;
import com.welsarel.zhejiangjiuyu.ui.register.activity.ApplyStepThreeActivity;
import com.welsarel.zhejiangjiuyu.ui.register.activity.ApplyStepThreeInjector;
import com.welsarel.zhejiangjiuyu.ui.register.activity.ApplyStepTwoActivity;
import com.welsarel.zhejiangjiuyu.ui.register.activity.ApplyStepTwoInjector;
import com.welsarel.zhejiangjiuyu.ui.register.activity.RegisterActivity;
import com.welsarel.zhejiangjiuyu.ui.register.activity.RegisterActivityMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.register.presenter.AgentInfoPresenter;
import com.welsarel.zhejiangjiuyu.ui.register.presenter.AgentInfoPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.register.presenter.AgentPresenter;
import com.welsarel.zhejiangjiuyu.ui.register.presenter.AgentPresenter2;
import com.welsarel.zhejiangjiuyu.ui.register.presenter.AgentPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.register.presenter.AgentPresenterFactory2;
import com.welsarel.zhejiangjiuyu.ui.register.presenter.ApplyAgentPresenter;
import com.welsarel.zhejiangjiuyu.ui.register.presenter.ApplyAgentPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.register.presenter.RegisterPresenter;
import com.welsarel.zhejiangjiuyu.ui.register.presenter.RegisterPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.register.presenter.UserInfoCheckPresenter;
import com.welsarel.zhejiangjiuyu.ui.register.presenter.UserInfoCheckPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.register.presenter.VerifyPresenter;
import com.welsarel.zhejiangjiuyu.ui.register.presenter.VerifyPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.setting.activity.ForgetSafePasswordActivity;
import com.welsarel.zhejiangjiuyu.ui.setting.activity.ForgetSafePasswordActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.setting.activity.SettingActivity;
import com.welsarel.zhejiangjiuyu.ui.setting.activity.SettingActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.setting.activity.SettingSafeActivity;
import com.welsarel.zhejiangjiuyu.ui.setting.activity.SettingSafeActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.setting.activity.SettingSafePasswordActivity;
import com.welsarel.zhejiangjiuyu.ui.setting.activity.SettingSafePasswordActivityMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.setting.presenter.SettingAccountSecurityPresenter;
import com.welsarel.zhejiangjiuyu.ui.setting.presenter.SettingAccountSecurityPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.setting.presenter.SettingMainPresenter;
import com.welsarel.zhejiangjiuyu.ui.setting.presenter.SettingMainPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.setting.presenter.SettingSafePasswordPresenter;
import com.welsarel.zhejiangjiuyu.ui.setting.presenter.SettingSafePasswordPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.setting.presenter.SettingVerifyPresenter;
import com.welsarel.zhejiangjiuyu.ui.setting.presenter.SettingVerifyPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.activity.ChooseAgencyActivity;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.activity.ChooseAgencyActivityInjector;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.activity.ChooseMoveGoodsActivity;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.activity.ChooseMoveGoodsActivityInjector;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.activity.ConfirmMoveActivity;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.activity.ConfirmMoveActivityInjector;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.activity.StockControlActivity;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.activity.StockControlActivityInjector;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.presenter.AgencyMovePresenter;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.presenter.AgencyMovePresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.presenter.GoodsListPresenter;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.presenter.GoodsListPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.presenter.MoveGoodsPresenter;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.presenter.MoveGoodsPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.presenter.StockTransferPresenter;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.presenter.StockTransferPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.team.activity.SameLevelAgencyActivityInjector;
import com.welsarel.zhejiangjiuyu.ui.team.activity.StockDetailActivityInjector;
import com.welsarel.zhejiangjiuyu.ui.team.activity.SumStockActivityInjector;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamAchievementActivity;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamAchievementActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamAchievementDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamAchievementDetailInjector;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamAuthorizationGoodListActivity;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamAuthorizationGoodListInjector;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamListSearchActivity;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamListSearchInjector;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamLocationActivity;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamLocationInjector;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamMemberActivity;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamMemberInjector;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamOtherAchievementActivity;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamOtherAchievementInjector;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamOtherDataDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamOtherDataDetailInjector;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamSameLevelAgencyActivity;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamStockDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamSumStockActivity;
import com.welsarel.zhejiangjiuyu.ui.team.presenter.CertificatePresenter;
import com.welsarel.zhejiangjiuyu.ui.team.presenter.CertificatePresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.team.presenter.RecommendAgentPresenter;
import com.welsarel.zhejiangjiuyu.ui.team.presenter.RecommendAgentPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.team.presenter.TeamAchievementPresenter;
import com.welsarel.zhejiangjiuyu.ui.team.presenter.TeamAchievementPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.team.presenter.TeamLocationPresenter;
import com.welsarel.zhejiangjiuyu.ui.team.presenter.TeamLocationPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.team.presenter.TeamMemberPresenter;
import com.welsarel.zhejiangjiuyu.ui.team.presenter.TeamMemberPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.team.presenter.TeamSearchPresenter;
import com.welsarel.zhejiangjiuyu.ui.team.presenter.TeamSearchPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.team.presenter.TeamStockPresenter;
import com.welsarel.zhejiangjiuyu.ui.team.presenter.TeamStockPresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.team.presenter.TeamSumStockPresenter;
import com.welsarel.zhejiangjiuyu.ui.team.presenter.TeamDeliverPresenter_Factory;
import com.welsarel.zhejiangjiuyu.ui.team.presenter.TeamTypePresenter;
import com.welsarel.zhejiangjiuyu.ui.team.presenter.TeamTypePresenterFactory;
import com.welsarel.zhejiangjiuyu.ui.userdata.activity.BindThirdActivity;
import com.welsarel.zhejiangjiuyu.ui.userdata.activity.BindThirdActivityMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.userdata.activity.ChangeNickNameActivity;
import com.welsarel.zhejiangjiuyu.ui.userdata.activity.ChangeNickNameActivityMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.userdata.activity.ChangePwdActivity;
import com.welsarel.zhejiangjiuyu.ui.userdata.activity.ChangePwdActivityMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.userdata.activity.ChangeWechatUserActivity;
import com.welsarel.zhejiangjiuyu.ui.userdata.activity.ChangeWechatUserActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.userdata.activity.UserDataActivity;
import com.welsarel.zhejiangjiuyu.ui.userdata.presenter.ChangeNickNamePresenter;
import com.welsarel.zhejiangjiuyu.ui.userdata.presenter.ChangeNickNamePresenter_Factory;
import com.welsarel.zhejiangjiuyu.ui.userdata.presenter.ChangePwdPresenter;
import com.welsarel.zhejiangjiuyu.ui.userdata.presenter.ChangePwdPresenter_Factory;
import com.welsarel.zhejiangjiuyu.ui.userdata.presenter.ThirdPartyBindPresenter;
import com.welsarel.zhejiangjiuyu.ui.userdata.presenter.ThirdPartyBindPresenter_Factory;
import com.welsarel.zhejiangjiuyu.ui.userdata.presenter.UserDataFactory;
import com.welsarel.zhejiangjiuyu.ui.userdata.presenter.UserDataPresenter;
import com.welsarel.zhejiangjiuyu.ui.welcome.WelcomeActivity;
import com.welsarel.zhejiangjiuyu.ui.welcome.WelcomeActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.welcome.WelcomePresenter;
import com.welsarel.zhejiangjiuyu.ui.welcome.WelcomePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 *  功能描述 Dagger依赖注入
 */
public final class DaggerAppComponent implements ActivityInjector {
    /**
     * Created in initFirst from the Builder's ActivityModule and wrapped in DoubleCheck. The
     * module factory therefore runs at most once per component, and later get() calls on this
     * field return that same Activity.
     */
    private Provider<Activity> activityProvider;
    private Provider<DataManager> dataManagerProvider;
    /**
     * Fields come in pairs: a presenter provider followed by the members injector built from it.
     * The inject overload for an activity reads only the injector, so the provider matters only
     * while initFirst and initSecond run.
     */
    private Provider<WelcomePresenter> welcomePresenterProvider;
    private MembersInjector<WelcomeActivity> welcomeActivityInjector;
    /**
     * Shared by two injectors, LoginActivity's and PhoneLoginActivity's. Nothing in this class
     * wraps it in DoubleCheck, so sharing the provider field is not the same as sharing one
     * presenter object between the two screens.
     */
    private Provider<LoginPresenter> loginPresenterProvider;
    private MembersInjector<LoginActivity> loginActivityInjector;
    private MembersInjector<PhoneLoginActivity> phoneLoginActivityInjector;
    private Provider<HomePresenter> homePresenterProvider;
    private MembersInjector<HomeActivity> homeActivityInjector;
    /**
     * Field names follow the activity, not the presenter type: this field supplies
     * RechargePresenter for TopUpActivity. When rewiring, trust the generic type over the name.
     * Several later fields are named the same way, such as stockControlPresenterProvider, which
     * holds a GoodsListPresenter.
     */
    private Provider<RechargePresenter> topUpPresenterProvider;
    private MembersInjector<TopUpActivity> topUpActivityInjector;
    private Provider<WithdrawPresenter> withDrawDepositPresenterProvider;
    private MembersInjector<WithDrawDepositActivity> withDrawDepositActivityInjector;
    /**
     * Read by two injectors: FinanceActivity's here and FinanceDetailActivity's in initSecond.
     * Removing or renaming it affects both screens.
     */
    private Provider<FinancePresenter> financePresenterProvider;
    private MembersInjector<FinanceActivity> financeActivityInjector;
    /**
     * Holds an AgencyLevelPresenter provider for DredgeAgencyActivity. The field name and the
     * presenter type have no word in common, so search by type when tracing this pair.
     */
    private Provider<AgencyLevelPresenter> dredgeAgencyPresenterProvider;
    private MembersInjector<DredgeAgencyActivity> dredgeAgencyActivityInjector;
    private Provider<ChangeAccountPresenter> changeAccountPresenterProvider;
    private MembersInjector<ChangeAccountActivity> changeAccountActivityInjector;
    private Provider<UserDataPresenter> userDataPresenterProvider;
    private MembersInjector<UserDataActivity> userDataActivityInjector;
    private Provider<GoodsListPresenter> stockControlPresenterProvider;
    private MembersInjector<StockControlActivity> stockControlActivityInjector;
    private Provider<AgencyListPresenter> agencyListPresenterProvider;
    private MembersInjector<AgencyListActivity> agencyListActivityInjector;
    /**
     * Also feeds ChangeWechatUserActivity's injector, which has no provider field of its own.
     */
    private Provider<ChangeNickNamePresenter> changeNickNamePresenterProvider;
    private MembersInjector<ChangeNickNameActivity> changeNickNameActivityInjector;
    /**
     * Holds AgencyMovePresenter. It serves both ChooseAgencyActivity and, through initSecond,
     * DeliverGoodsChooseAgentActivity.
     */
    private Provider<AgencyMovePresenter> chooseAgencyPresenterProvider;
    private MembersInjector<ChooseAgencyActivity> chooseAgencyActivityInjector;
    private Provider<StockTransferPresenter> confirmMovePresenterProvider;
    private MembersInjector<ConfirmMoveActivity> confirmMoveActivityInjector;
    private Provider<AddressPresenter> addAddressPresenterProvider;
    private MembersInjector<AddAddressActivity> addAddressActivityInjector;
    private Provider<OrderDetailPresenter> orderDetailPresenterProvider;
    private MembersInjector<OrderDetailActivity> orderDetailActivityInjector;
    private Provider<DeliverGoodsPresenter> deliverChooseGoodsPresenterProvider;
    private MembersInjector<DeliverChooseGoodsActivity> deliverChooseGoodsActivityInjector;
    private Provider<DeliverOrderPresenter> deliverDataPresenterProvider;
    private MembersInjector<DeliverDataActivity> deliverDataActivityInjector;
    /**
     * Written out in full because the register package has its own LoginPresenter. The simple name
     * LoginPresenter in this file refers to the imported one in the login package, used by
     * loginPresenterProvider.
     */
    private Provider<com.welsarel.zhejiangjiuyu.ui.register.presenter.LoginPresenter> registerPresenterProvider;
    private MembersInjector<RegisterActivity> registerActivityInjector;
    private Provider<VerifyPresenter> applyForUserOnePresenterProvider;
    private MembersInjector<ApplyForUserOneActivity> applyForUserOneActivityInjector;
    private Provider<ApplyAgentPresenter> applyForUserTwoPresenterProvider;
    private MembersInjector<ApplyForUserTwoActivity> applyForUserTwoActivityInjector;
    private Provider<AgentInfoPresenter> applyForUserThreePresenterProvider;
    private MembersInjector<ApplyForUserThreeActivity> applyForUserThreeActivityInjector;
    private Provider<ThirdPartyBindPresenter> bindThirdPresenterProvider;
    private MembersInjector<BindThirdActivity> bindThirdActivityInjector;
    private Provider<MatterAddPresenter> publishMatterPresenterProvider;
    private MembersInjector<PublishMatterActivity> publishMatterActivityInjector;
    private Provider<MatterListPresenter> matterListPresenterProvider;
    private MembersInjector<MatterListActivity> matterListActivityInjector;
    private Provider<ChangePwdPresenter> changePwdPresenterProvider;
    private MembersInjector<ChangePwdActivity> changePwdActivityInjector;
    private Provider<MoveGoodsPresenter> chooseMoveGoodsPresenterProvider;
    private MembersInjector<ChooseMoveGoodsActivity> chooseMoveGoodsActivityInjector;
    private Provider<MatterTabPresenter> matterCenterPresenterProvider;
    private MembersInjector<MatterCenterActivity> matterCenterActivityInjector;
    private Provider<MatterCenterPresenter> matterCenterClassifyDetailPresenterProvider;
    private MembersInjector<MatterCenterClassifyDetailActivity> matterCenterClassifyDetailActivityInjector;
    private Provider<FeedBackPresenter> feedBackPresenterProvider;
    private MembersInjector<FeedBackActivity> feedBackActivityInjector;
    private Provider<UserInfoPresenter> approveDataPresenterProvider;
    private MembersInjector<ApproveDataActivity> approveDataActivityInjector;
    private Provider<AuthorBookPresenter> authorBookPresenterProvider;
    private MembersInjector<AuthorBookActivity> authorBookActivityInjector;
    private Provider<ExpressPresenter> expressListPresenterProvider;
    private MembersInjector<ExpressListActivity> expressListActivityInjector;
    private Provider<MatterDownloadPresenter> matterCenterImagePreviewPresenterProvider;
    private MembersInjector<MatterCenterImagePreviewActivity> matterCenterImagePreviewActivityInjector;
    private Provider<MatterDetailPresenter> matterCommentDetailPresenterProvider;
    private MembersInjector<MatterCommentDetailActivity> matterCommentDetailActivityInjector;
    private Provider<MatterCommentMessagePresenter> matterCommentMessageListPresenterProvider;
    private MembersInjector<MatterCommentMessageListActivity> matterCommentMessageListActivityInjector;
    private Provider<HelperPresenter> helperPresenterProvider;
    private MembersInjector<HelperActivity> helperActivityInjector;
    /**
     * In the team group the names are shifted against the types.
     * teamAchievementDetailPresenterProvider holds TeamAchievementPresenter, and
     * teamAchievementPresenterProvider holds TeamTypePresenter. Check the generic type before
     * reusing either.
     */
    private Provider<TeamStockPresenter> teamStockDetailPresenterProvider;
    private MembersInjector<TeamStockDetailActivity> teamStockDetailActivityInjector;
    private Provider<TeamAchievementPresenter> teamAchievementDetailPresenterProvider;
    private MembersInjector<TeamAchievementDetailActivity> teamAchievementDetailActivityInjector;
    private Provider<TeamTypePresenter> teamAchievementPresenterProvider;
    private MembersInjector<TeamAchievementActivity> teamAchievementActivityInjector;
    /**
     * Typed as TeamSumStockPresenter, but initFirst fills it from TeamDeliverPresenter_Factory.
     * Whatever that factory yields has to fit this type.
     */
    private Provider<TeamSumStockPresenter> teamSumStockPresenterProvider;
    private MembersInjector<TeamSumStockActivity> teamSumStockActivityInjector;
    private Provider<TeamLocationPresenter> teamLocationPresenterProvider;
    private MembersInjector<TeamLocationActivity> teamLocationActivityInjector;
    private Provider<TeamMemberPresenter> teamMemberPresenterProvider;
    private MembersInjector<TeamMemberActivity> teamMemberActivityInjector;
    private Provider<TeamSearchPresenter> teamListSearchPresenterProvider;
    private MembersInjector<TeamListSearchActivity> teamListSearchActivityInjector;
    private Provider<UserLogPresenter> userOperationLogPresenterProvider;
    private MembersInjector<UserOperationLogActivity> userOperationLogActivityInjector;
    /**
     * Has no provider field of its own. initFirst builds it from teamAchievementPresenterProvider
     * (TeamTypePresenter), the same source used by TeamAchievementActivity.
     */
    private MembersInjector<TeamOtherAchievementActivity> teamOtherAchievementActivityInjector;
    /**
     * Also has no provider field. It is built from teamAchievementDetailPresenterProvider
     * (TeamAchievementPresenter), the same source used by TeamAchievementDetailActivity.
     */
    private MembersInjector<TeamOtherDataDetailActivity> teamOtherDataDetailActivityInjector;
    private Provider<GoodsPresenter> goodsListPricePresenterProvider;
    private MembersInjector<GoodsListPriceActivity> goodsListPriceActivityInjector;
    private Provider<SettingMainPresenter> settingPresenterProvider;
    private MembersInjector<SettingActivity> settingActivityInjector;
    private Provider<IdCheckPresenter> approveNumberDataPresenterProvider;
    private MembersInjector<ApproveNumberDataActivity> approveNumberDataActivityInjector;
    /**
     * Injector-only field. initSecond builds it from financePresenterProvider, so it depends on
     * that field being assigned in initFirst.
     */
    private MembersInjector<FinanceDetailActivity> financeDetailActivityInjector;
    /**
     * Holds ExchangeStockPresenter, but initSecond creates it through MoneyPresenterFactory. The
     * factory's name does not match the presenter type.
     */
    private Provider<ExchangeStockPresenter> exchangeStockPresenterProvider;
    private MembersInjector<ExchangeStockActivity> exchangeStockActivityInjector;
    private Provider<TransferPresenter> transferPresenterProvider;
    private MembersInjector<TransferActivity> transferActivityInjector;
    private Provider<TransferRecordPresenter> transferRecordPresenterProvider;
    private MembersInjector<TransferRecordActivity> transferRecordActivityInjector;
    private Provider<SettingAccountSecurityPresenter> settingSafePresenterProvider;
    private MembersInjector<SettingSafeActivity> settingSafeActivityInjector;
    private Provider<SettingSafePasswordPresenter> settingSafePasswordPresenterProvider;
    private MembersInjector<SettingSafePasswordActivity> settingSafePasswordActivityInjector;
    private Provider<SettingVerifyPresenter> forgetSafePasswordPresenterProvider;
    private MembersInjector<ForgetSafePasswordActivity> forgetSafePasswordActivityInjector;
    private Provider<ShiftChangePresenter> exchangeStockDetailPresenterProvider;
    private MembersInjector<ExchangeStockDetailActivity> exchangeStockDetailActivityInjector;
    private Provider<DepositPresenter> depositPresenterProvider;
    private MembersInjector<DepositActivity> depositActivityInjector;
    private Provider<ApproveDataPresenter> activateAccountPresenterProvider;
    private MembersInjector<ActivateAccountActivity> activateAccountActivityInjector;
    private Provider<RecommendAgentPresenter> teamSameLevelAgencyPresenterProvider;
    private MembersInjector<TeamSameLevelAgencyActivity> teamSameLevelAgencyActivityInjector;
    private Provider<MessageReadPresenter> messageEventChoicenessPresenterProvider;
    private MembersInjector<MessageEventChoicenessActivity> messageEventChoicenessActivityInjector;
    private Provider<VerifyCodePresenter> forgetPwdPresenterProvider;
    private MembersInjector<ForgetPwdActivity> forgetPwdActivityInjector;
    /**
     * Written out in full because two presenters named ChangePwdPresenter exist. This is the
     * forgetPwd one, while changePwdPresenterProvider holds the imported userdata one.
     */
    private Provider<com.welsarel.zhejiangjiuyu.ui.forgetPwd.presenter.ChangePwdPresenter> resetPwdPresenterProvider;
    private MembersInjector<ResetPwdActivity> resetPwdActivityInjector;
    private Provider<ProxyListPresenter> agentAuditListPresenterProvider;
    private MembersInjector<AgentAuditListActivity> agentAuditListActivityInjector;
    private Provider<AgentAuditPresenter> agentAuditDetailPresenterProvider;
    private MembersInjector<AgentAuditDetailActivity> agentAuditDetailActivityInjector;
    private Provider<AreaNumPresenter> areaNumPresenterProvider;
    private MembersInjector<AreaNumActivity> areaNumActivityInjector;
    private Provider<RegisterPresenter> applyStepOnePresenterProvider;
    private MembersInjector<ApplyStepOneActivity> applyStepOneActivityInjector;
    private Provider<UserInfoCheckPresenter> applyStepTwoPresenterProvider;
    private MembersInjector<ApplyStepTwoActivity> applyStepTwoActivityInjector;
    private Provider<AgentPresenter2> applyStepThreePresenterProvider;
    private MembersInjector<ApplyStepThreeActivity> applyStepThreeActivityInjector;
    private Provider<ReceiveGoodsPresenter> addressDetailPresenterProvider;
    private MembersInjector<AddressDetailActivity> addressDetailActivityInjector;
    private Provider<AgentPresenter> applyCompletePresenterProvider;
    private MembersInjector<ApplyCompleteActivity> applyCompleteActivityInjector;
    /**
     * Injector-only field. It is built from resetPwdPresenterProvider, so FirstSettingPwdActivity
     * and ResetPwdActivity draw from the same forgetPwd ChangePwdPresenter factory.
     */
    private MembersInjector<FirstSettingPwdActivity> firstSettingPwdActivityInjector;
    private Provider<ProxyResultPresenter> agentAuditWaitPresenterProvider;
    private MembersInjector<AgentAuditWaitActivity> agentAuditWaitActivityInjector;
    private Provider<CertificatePresenter> teamAuthorizationGoodListPresenterProvider;
    private MembersInjector<TeamAuthorizationGoodListActivity> teamAuthorizationGoodListActivityInjector;
    private Provider<RewardSumPresenter> recommendAwardListPresenterProvider;
    private MembersInjector<RecommendAwardListActivity> recommendAwardListActivityInjector;
    private Provider<RecommendAwardPresenter> recommendAwardDetailPresenterProvider;
    private MembersInjector<RecommendAwardDetailActivity> recommendAwardDetailActivityInjector;
    private Provider<GoodAuthorizationListPresenter> goodAuthorizationListPresenterProvider;
    private MembersInjector<GoodAuthorizationListActivity> goodAuthorizationListActivityInjector;
    private Provider<RewardDetailPresenter> recommendAwardMonthlyPresenterProvider;
    private MembersInjector<RecommendAwardMonthlyActivity> recommendAwardMonthlyActivityInjector;
    private Provider<PaymentVerifyPresenter> changePaymentGoodsPresenterProvider;
    private MembersInjector<ChangePaymentGoodsActivity> changePaymentGoodsActivityInjector;
    /**
     * Injector-only field, built from changeNickNamePresenterProvider, which is shared with
     * ChangeNickNameActivity.
     */
    private MembersInjector<ChangeWechatUserActivity> changeWechatUserActivityInjector;
    private Provider<ScanDeliverGoodsPresenter> scanDeliverGoodsPresenterProvider;
    private MembersInjector<ScanDeliverGoodsActivity> scanDeliverGoodsActivityInjector;
    private Provider<ScanPresenter> inputDeliverGoodsCodePresenterProvider;
    private MembersInjector<InputDeliverGoodsCodeActivity> inputDeliverGoodsCodeActivityInjector;
    /**
     * Injector-only field, built from chooseAgencyPresenterProvider (AgencyMovePresenter), which
     * is shared with ChooseAgencyActivity.
     */
    private MembersInjector<DeliverGoodsChooseAgentActivity> deliverGoodsChooseAgentActivityInjector;
    private Provider<OfflineOrderPresenter> offlineDeliverGoodsListPresenterProvider;
    private MembersInjector<OfflineDeliverGoodsListActivity> offlineDeliverGoodsListActivityInjector;
    private Provider<GoodsAuthorizationPresenter> webViewAuthPresenterProvider;
    private MembersInjector<WebViewAuthActivity> webViewAuthActivityInjector;
    private Provider<PartGoodsPresenter> deliverPartGoodsPresenterProvider;
    private MembersInjector<DeliverPartGoodsActivity> deliverPartGoodsActivityInjector;
    private Provider<AccountDetailPresenter> changeGoodsMoneyRecordPresenterProvider;
    private MembersInjector<ChangeGoodsMoneyRecordActivity> changeGoodsMoneyRecordActivityInjector;
    private Provider<OrderHoldPresenter> deliverGoodsListSearchPresenterProvider;
    private MembersInjector<DeliverGoodsListSearchActivity> deliverGoodsListSearchActivityInjector;

    /**
     * Only reached from Builder.build(), after both inputs have been checked. The assert runs only
     * when assertions are enabled. Without it, a null builder would still fail with
     * NullPointerException when initFirst reads builder.appModule. initFirst has to run before
     * initSecond, because initSecond reads fields that only initFirst assigns:
     * approveNumberDataPresenterProvider, financePresenterProvider,
     * changeNickNamePresenterProvider and chooseAgencyPresenterProvider. Reversing the two calls
     * would pass null into those create calls.
     */
    private DaggerAppComponent(Builder builder) {
        assert builder != null;
        initFirst(builder);
        initSecond(builder);
    }

    /**
     * The only entry point for building a component, because both the Builder constructor and this
     * class's constructor are private. Each call returns a new, empty Builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds the first part of the graph in strict top-to-bottom order. It first sets up the two
     * base providers, then creates each presenter factory, then the injector that consumes that
     * factory. Every create call receives a field's value at that moment. A line that uses a field
     * before its assignment would therefore capture null rather than the later value. The
     * unchecked suppression covers storing the raw DataManagerProvider in a Provider<DataManager>
     * field.
     */
    @SuppressWarnings("unchecked")
    private void initFirst(Builder builder) {
        // DoubleCheck.provider caches the first result of the wrapped module factory, using
        // thread-safe lazy initialisation. Each built component gets its own cache, so two
        // components built from two builders can hold two different Activity objects.
        this.activityProvider =
                DoubleCheck.provider(
                        ActivityModuleProvideActivityFactory.create(builder.appModule));
        // Has to come before every factory below, because each factory is handed this field's
        // current value. The DataManagerProvider is not cached, so each get() on it asks the data
        // component again.
        this.dataManagerProvider = new DataManagerProvider(builder.dataComponent);
        // MembersInjectors.noOp() is Dagger's do-nothing members injector, so nothing is
        // field-injected into a presenter after a factory builds it. The only dependency supplied
        // here is the DataManager provider. Every presenter factory in both init methods is called
        // with this same pair of arguments.
        this.welcomePresenterProvider =
                WelcomePresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
        // Each activity injector is given the provider assigned just above it. Keeping each
        // provider line ahead of its injector line is what stops a null provider from being
        // captured.
        this.welcomeActivityInjector =
                WelcomeActivity_MembersInjector.create(welcomePresenterProvider);
        this.loginPresenterProvider =
                LoginPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.loginActivityInjector =
                LoginMembersInjector.create(loginPresenterProvider);
        // Reuses loginPresenterProvider instead of creating a second factory, which ties
        // PhoneLoginActivity's presenter source to LoginActivity's.
        this.phoneLoginActivityInjector =
                PhoneLoginActivityMembersInjector.create(loginPresenterProvider);
        this.homePresenterProvider =
                HomePresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
    // HomeActivityInjector is referred to by its full name because it is not among the imports. It
    // is used only by inject(HomeActivity).
    this.homeActivityInjector =
        com.welsarel.zhejiangjiuyu.ui.main.activity.HomeActivityInjector.create(homePresenterProvider);
        this.topUpPresenterProvider =
                RechargePresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.topUpActivityInjector =
                TopUpActivityMembersInjector.create(topUpPresenterProvider);
        this.withDrawDepositPresenterProvider =
                WithdrawPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.withDrawDepositActivityInjector =
                WithDrawDepositActivityMembersInjector.create(withDrawDepositPresenterProvider);
        this.financePresenterProvider =
                FinancePresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
    // financePresenterProvider, assigned just above, is read again in initSecond for
    // FinanceDetailActivity. This assignment has to stay ahead of that use.
    this.financeActivityInjector =
        FinanceActivityMembersInjector.create(financePresenterProvider);
        this.dredgeAgencyPresenterProvider =
                AgencyLevelPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.dredgeAgencyActivityInjector =
                DredgeAgencyActivityMembersInjector.create(dredgeAgencyPresenterProvider);
        this.changeAccountPresenterProvider =
                com.welsarel.zhejiangjiuyu.ui.money.presenter.ChangeAccountPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.changeAccountActivityInjector =
                ChangeAccountMembersInjector.create(changeAccountPresenterProvider);
        // UserDataPresenter comes from UserDataFactory, whose name has no Presenter in it. The
        // matching injector is named in full because it is not imported.
        this.userDataPresenterProvider =
                UserDataFactory.create(MembersInjectors.noOp(), dataManagerProvider);
    this.userDataActivityInjector =
        com.welsarel.zhejiangjiuyu.ui.userdata.activity.UserDataActivity_MembersInjector.create(userDataPresenterProvider);
        this.stockControlPresenterProvider =
                GoodsListPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.stockControlActivityInjector =
                StockControlActivityInjector.create(stockControlPresenterProvider);
        this.agencyListPresenterProvider =
                AgencyListPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.agencyListActivityInjector =
                AgencyListActivityMembersInjector.create(agencyListPresenterProvider);
        this.changeNickNamePresenterProvider =
                ChangeNickNamePresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.changeNickNameActivityInjector =
                ChangeNickNameActivityMembersInjector.create(changeNickNamePresenterProvider);
        // Also consumed in initSecond by DeliverGoodsChooseAgentActivity's injector. This line
        // must therefore run during initFirst, not later.
        this.chooseAgencyPresenterProvider =
                AgencyMovePresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.chooseAgencyActivityInjector =
                ChooseAgencyActivityInjector.create(chooseAgencyPresenterProvider);
        this.confirmMovePresenterProvider =
                StockTransferPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.confirmMoveActivityInjector =
                ConfirmMoveActivityInjector.create(confirmMovePresenterProvider);
        this.addAddressPresenterProvider =
                AddressPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.addAddressActivityInjector =
                AddAddressActivity_MembersInjector.create(addAddressPresenterProvider);
        this.orderDetailPresenterProvider =
                OrderDetailPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.orderDetailActivityInjector =
                OrderDetailActivityMembersInjector.create(orderDetailPresenterProvider);
        // Named in full because DeliverGoodsPresenterFactory is not imported. The resulting
        // DeliverGoodsPresenter provider backs DeliverChooseGoodsActivity through
        // ChooseGoodsActivityMembersInjector.
        this.deliverChooseGoodsPresenterProvider =
                com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter.DeliverGoodsPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
    this.deliverChooseGoodsActivityInjector =
        ChooseGoodsActivityMembersInjector.create(deliverChooseGoodsPresenterProvider);
        this.deliverDataPresenterProvider =
                DeliverOrderPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.deliverDataActivityInjector =
                DeliverDataActivityMembersInjector.create(deliverDataPresenterProvider);
        // Named in full because the login package's LoginPresenterFactory is imported under the
        // simple name. This factory builds the register package's LoginPresenter that
        // registerPresenterProvider is typed for.
        this.registerPresenterProvider =
                com.welsarel.zhejiangjiuyu.ui.register.presenter.LoginPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.registerActivityInjector =
                RegisterActivityMembersInjector.create(registerPresenterProvider);
        // Supplies VerifyPresenter for ApplyForUserOneActivity. The three ApplyForUser steps each
        // get a different presenter type: VerifyPresenter, ApplyAgentPresenter and
        // AgentInfoPresenter.
        this.applyForUserOnePresenterProvider =
                VerifyPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.applyForUserOneActivityInjector =
                ApplyForUserOneInjector.create(applyForUserOnePresenterProvider);
        this.applyForUserTwoPresenterProvider =
                ApplyAgentPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.applyForUserTwoActivityInjector =
                ApplyForUserTwoInjector.create(applyForUserTwoPresenterProvider);
        this.applyForUserThreePresenterProvider =
                AgentInfoPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.applyForUserThreeActivityInjector =
                ApplyForUserThreeInjector.create(applyForUserThreePresenterProvider);
        this.bindThirdPresenterProvider =
                ThirdPartyBindPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.bindThirdActivityInjector =
                BindThirdActivityMembersInjector.create(bindThirdPresenterProvider);
        this.publishMatterPresenterProvider =
                MatterAddPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.publishMatterActivityInjector =
                PublishMatterActivityInjector.create(publishMatterPresenterProvider);
        this.matterListPresenterProvider =
                MatterListPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.matterListActivityInjector =
                MatterListActivityInjector.create(matterListPresenterProvider);
        // Builds the userdata ChangePwdPresenter through ChangePwdPresenter_Factory, with an
        // underscore. The forgetPwd presenter is built in initSecond through
        // ChangePwdPresenterFactory, with no underscore. Swapping the two would not type-check
        // against the fields' generic types.
        this.changePwdPresenterProvider =
                ChangePwdPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.changePwdActivityInjector =
                ChangePwdActivityMembersInjector.create(changePwdPresenterProvider);
        this.chooseMoveGoodsPresenterProvider =
                MoveGoodsPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
    this.chooseMoveGoodsActivityInjector =
        ChooseMoveGoodsActivityInjector.create(chooseMoveGoodsPresenterProvider);
        // The names cross here. matterCenterPresenterProvider holds MatterTabPresenter, and the
        // next pair's matterCenterClassifyDetailPresenterProvider holds MatterCenterPresenter.
        this.matterCenterPresenterProvider =
                MatterTabPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.matterCenterActivityInjector =
                MatterCenterActivityInjector.create(matterCenterPresenterProvider);
        this.matterCenterClassifyDetailPresenterProvider =
                MatterCenterPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.matterCenterClassifyDetailActivityInjector =
                MatterCenterClassifyDetailActivityInjector.create(matterCenterClassifyDetailPresenterProvider);
        this.feedBackPresenterProvider =
                FeedBackPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.feedBackActivityInjector =
                FeedBackActivity_MembersInjector.create(feedBackPresenterProvider);
        this.approveDataPresenterProvider =
                UserInfoPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.approveDataActivityInjector =
                ApproveDataActivityInjector.create(approveDataPresenterProvider);
        this.authorBookPresenterProvider =
                AuthorBookPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.authorBookActivityInjector =
                AuthorBookActivityMembersInjector.create(authorBookPresenterProvider);
        this.expressListPresenterProvider =
                ExpressPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.expressListActivityInjector =
                ExpressListActivityMembersInjector.create(expressListPresenterProvider);
        this.matterCenterImagePreviewPresenterProvider =
                MatterDownloadPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.matterCenterImagePreviewActivityInjector =
                MatterCenterImagePreviewActivityInjector.create(matterCenterImagePreviewPresenterProvider);
        this.matterCommentDetailPresenterProvider =
                MatterDetailPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.matterCommentDetailActivityInjector =
                MatterCommentDetailActivityInjector.create(matterCommentDetailPresenterProvider);
        this.matterCommentMessageListPresenterProvider =
                MatterCommentMessagePresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.matterCommentMessageListActivityInjector =
                MatterCommentMessageListActivityInjector.create(matterCommentMessageListPresenterProvider);
        // Both HelperPresenterFactory and HelperActivityMembersInjector are named in full because
        // only HelperPresenter and HelperActivity are imported.
        this.helperPresenterProvider =
                com.welsarel.zhejiangjiuyu.ui.helper.HelperPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.helperActivityInjector =
                com.welsarel.zhejiangjiuyu.ui.helper.HelperActivityMembersInjector.create(helperPresenterProvider);
        this.teamStockDetailPresenterProvider =
                TeamStockPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.teamStockDetailActivityInjector =
                StockDetailActivityInjector.create(teamStockDetailPresenterProvider);
        // Fills teamAchievementDetailPresenterProvider with TeamAchievementPresenter. The next
        // pair fills teamAchievementPresenterProvider with TeamTypePresenter. Both fields are read
        // again by the team "other" injectors further down.
        this.teamAchievementDetailPresenterProvider =
                TeamAchievementPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.teamAchievementDetailActivityInjector =
                TeamAchievementDetailInjector.create(teamAchievementDetailPresenterProvider);
        this.teamAchievementPresenterProvider =
                TeamTypePresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.teamAchievementActivityInjector =
                TeamAchievementActivity_MembersInjector.create(teamAchievementPresenterProvider);
        // TeamDeliverPresenter_Factory provides the TeamSumStockPresenter used by
        // TeamSumStockActivity, through SumStockActivityInjector.
        this.teamSumStockPresenterProvider =
                TeamDeliverPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.teamSumStockActivityInjector =
                SumStockActivityInjector.create(teamSumStockPresenterProvider);
        this.teamLocationPresenterProvider =
                TeamLocationPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.teamLocationActivityInjector =
                TeamLocationInjector.create(teamLocationPresenterProvider);
        this.teamMemberPresenterProvider =
                TeamMemberPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.teamMemberActivityInjector =
                TeamMemberInjector.create(teamMemberPresenterProvider);
        this.teamListSearchPresenterProvider =
                TeamSearchPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.teamListSearchActivityInjector =
                TeamListSearchInjector.create(teamListSearchPresenterProvider);
        this.userOperationLogPresenterProvider =
                UserLogPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.userOperationLogActivityInjector =
                UserOperationLogActivityInjector.create(userOperationLogPresenterProvider);
        // These two injectors must come after both team achievement providers above, because each
        // captures one of those fields at this point. Moving them higher would hand them null.
        this.teamOtherAchievementActivityInjector =
                TeamOtherAchievementInjector.create(teamAchievementPresenterProvider);
        this.teamOtherDataDetailActivityInjector =
                TeamOtherDataDetailInjector.create(teamAchievementDetailPresenterProvider);
        this.goodsListPricePresenterProvider =
                GoodsPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.goodsListPriceActivityInjector =
                GoodsListPriceActivityInjector.create(goodsListPricePresenterProvider);
        this.settingPresenterProvider =
                SettingMainPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.settingActivityInjector =
                SettingActivity_MembersInjector.create(settingPresenterProvider);
        // Last step of initFirst. Its injector is the first thing initSecond builds, so this
        // provider-and-injector pair is split across the two methods. It also relies on initFirst
        // running first.
        this.approveNumberDataPresenterProvider =
                com.welsarel.zhejiangjiuyu.ui.approve.presenter.IdCheckPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
    }

    /**
     * Finishes the graph in the same order: provider first, then its injector. It creates no base
     * providers of its own, and several injectors here reuse providers from initFirst. For that
     * reason it is only valid as the second call in the constructor.
     */
    @SuppressWarnings("unchecked")
    private void initSecond(Builder builder) {
        // Named in full because ApproveNumberDataActivityInjector is not imported. It consumes the
        // IdCheckPresenter provider set at the end of initFirst.
        this.approveNumberDataActivityInjector =
                com.welsarel.zhejiangjiuyu.ui.approve.activity.ApproveNumberDataActivityInjector.create(approveNumberDataPresenterProvider);
        // No new factory here. FinanceDetailActivity reuses the FinancePresenter provider from
        // initFirst.
        this.financeDetailActivityInjector =
                FinanceDetailActivityMembersInjector.create(financePresenterProvider);
        // MoneyPresenterFactory is what yields the ExchangeStockPresenter that this field's type
        // demands.
        this.exchangeStockPresenterProvider =
                MoneyPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.exchangeStockActivityInjector =
                ExchangeStockMembersInjector.create(exchangeStockPresenterProvider);
        this.transferPresenterProvider =
                TransferPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.transferActivityInjector =
                TransferActivityMembersInjector.create(transferPresenterProvider);
        this.transferRecordPresenterProvider =
                TransferRecordPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.transferRecordActivityInjector =
                TransferRecordActivityMembersInjector.create(transferRecordPresenterProvider);
        this.settingSafePresenterProvider =
                SettingAccountSecurityPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.settingSafeActivityInjector =
                SettingSafeActivity_MembersInjector.create(settingSafePresenterProvider);
        this.settingSafePasswordPresenterProvider =
                SettingSafePasswordPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.settingSafePasswordActivityInjector =
                SettingSafePasswordActivityMembersInjector.create(settingSafePasswordPresenterProvider);
        this.forgetSafePasswordPresenterProvider =
                SettingVerifyPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.forgetSafePasswordActivityInjector =
                ForgetSafePasswordActivity_MembersInjector.create(forgetSafePasswordPresenterProvider);
        // ShiftChangePresenter provider for ExchangeStockDetailActivity. The detail screen and
        // ExchangeStockActivity use different presenter types.
        this.exchangeStockDetailPresenterProvider =
                ShiftChangePresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.exchangeStockDetailActivityInjector =
                ExchangeStockDetailActivityMembersInjector.create(exchangeStockDetailPresenterProvider);
        this.depositPresenterProvider =
                DepositPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.depositActivityInjector =
                DepositActivity_MembersInjector.create(depositPresenterProvider);
        // ApproveDataPresenter backs ActivateAccountActivity. ApproveDataActivity instead uses
        // UserInfoPresenter, set in initFirst.
        this.activateAccountPresenterProvider =
                ApproveDataPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.activateAccountActivityInjector =
                ActivateAccountActivityMembersInjector.create(activateAccountPresenterProvider);
        this.teamSameLevelAgencyPresenterProvider =
                RecommendAgentPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.teamSameLevelAgencyActivityInjector =
                SameLevelAgencyActivityInjector.create(teamSameLevelAgencyPresenterProvider);
        this.messageEventChoicenessPresenterProvider =
                MessageReadPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.messageEventChoicenessActivityInjector =
                MessageEventChoicenessActivity_MembersInjector.create(messageEventChoicenessPresenterProvider);
        this.forgetPwdPresenterProvider =
                VerifyCodePresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.forgetPwdActivityInjector =
                ForgetPwdActivity_MembersInjector.create(forgetPwdPresenterProvider);
        // The forgetPwd ChangePwdPresenter. It must be assigned before FirstSettingPwdActivity's
        // injector, further down, captures it.
        this.resetPwdPresenterProvider =
                ChangePwdPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.resetPwdActivityInjector =
                ResetPwdActivity_MembersInjector.create(resetPwdPresenterProvider);
        this.agentAuditListPresenterProvider =
                ProxyListPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.agentAuditListActivityInjector =
                AgentAuditListActivityMembersInjector.create(agentAuditListPresenterProvider);
        this.agentAuditDetailPresenterProvider =
                AgentAuditPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.agentAuditDetailActivityInjector =
                AgentAuditDetailActivityMembersInjector.create(agentAuditDetailPresenterProvider);
        this.areaNumPresenterProvider =
                AreaNumPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.areaNumActivityInjector =
                AreaNumActivity_MembersInjector.create(areaNumPresenterProvider);
        this.applyStepOnePresenterProvider =
                RegisterPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.applyStepOneActivityInjector =
                ApplyStepOneInjector.create(applyStepOnePresenterProvider);
        this.applyStepTwoPresenterProvider =
                UserInfoCheckPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.applyStepTwoActivityInjector =
                ApplyStepTwoInjector.create(applyStepTwoPresenterProvider);
        // The third apply step uses AgentPresenter2 from AgentPresenterFactory2.
        // ApplyCompleteActivity, a few lines down, uses the separate AgentPresenter from
        // AgentPresenterFactory.
        this.applyStepThreePresenterProvider =
                AgentPresenterFactory2.create(MembersInjectors.noOp(), dataManagerProvider);
        this.applyStepThreeActivityInjector =
                ApplyStepThreeInjector.create(applyStepThreePresenterProvider);
        this.addressDetailPresenterProvider =
                ReceiveGoodsPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.addressDetailActivityInjector =
                AddressDetailActivityInjector.create(addressDetailPresenterProvider);
        this.applyCompletePresenterProvider =
                AgentPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.applyCompleteActivityInjector =
                ApplyCompleteActivity_MembersInjector.create(applyCompletePresenterProvider);
        // Reuses resetPwdPresenterProvider, so FirstSettingPwdActivity gets the same presenter
        // source as ResetPwdActivity.
        this.firstSettingPwdActivityInjector =
                FirstSettingPwdMembersInjector.create(resetPwdPresenterProvider);
        this.agentAuditWaitPresenterProvider =
                ProxyResultPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.agentAuditWaitActivityInjector =
                AgentAuditWaitActivityMembersInjector.create(agentAuditWaitPresenterProvider);
        this.teamAuthorizationGoodListPresenterProvider =
                CertificatePresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.teamAuthorizationGoodListActivityInjector =
                TeamAuthorizationGoodListInjector.create(teamAuthorizationGoodListPresenterProvider);
        this.recommendAwardListPresenterProvider =
                RewardSumPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.recommendAwardListActivityInjector =
                RecommendAwardListActivityInjector.create(recommendAwardListPresenterProvider);
        this.recommendAwardDetailPresenterProvider =
                RecommendAwardPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.recommendAwardDetailActivityInjector =
                RecommendAwardDetailActivityInjector.create(recommendAwardDetailPresenterProvider);
        this.goodAuthorizationListPresenterProvider =
                GoodAuthorizationListPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.goodAuthorizationListActivityInjector =
                GoodAuthorizationListActivityMembersInjector.create(goodAuthorizationListPresenterProvider);
        this.recommendAwardMonthlyPresenterProvider =
                RewardDetailPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.recommendAwardMonthlyActivityInjector =
                RecommendAwardMonthlyActivityInjector.create(recommendAwardMonthlyPresenterProvider);
        this.changePaymentGoodsPresenterProvider =
                PaymentVerifyPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.changePaymentGoodsActivityInjector =
                ChangePaymentGoodsMembersInjector.create(changePaymentGoodsPresenterProvider);
        // Reuses changeNickNamePresenterProvider from initFirst instead of creating a new factory.
        this.changeWechatUserActivityInjector =
                ChangeWechatUserActivity_MembersInjector.create(changeNickNamePresenterProvider);
        this.scanDeliverGoodsPresenterProvider =
                ScanDeliverGoodsPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.scanDeliverGoodsActivityInjector =
                ScanDeliverGoodsActivityMembersInjector.create(scanDeliverGoodsPresenterProvider);
        // Named in full because ScanPresenterFactory is not imported. It produces the
        // ScanPresenter used by InputDeliverGoodsCodeActivity.
        this.inputDeliverGoodsCodePresenterProvider =
                com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter.ScanPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.inputDeliverGoodsCodeActivityInjector =
                InputDeliverGoodsCodeActivityMembersInjector.create(inputDeliverGoodsCodePresenterProvider);
        // Reuses the AgencyMovePresenter provider from initFirst. As a result,
        // DeliverGoodsChooseAgentActivity and ChooseAgencyActivity share one presenter source.
        this.deliverGoodsChooseAgentActivityInjector =
                DeliverGoodsChooseAgentActivityMembersInjector.create(chooseAgencyPresenterProvider);
        this.offlineDeliverGoodsListPresenterProvider =
                OfflineOrderPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.offlineDeliverGoodsListActivityInjector =
                OfflineDeliverGoodsListActivityMembersInjector.create(offlineDeliverGoodsListPresenterProvider);
        this.webViewAuthPresenterProvider =
                GoodsAuthorizationPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.webViewAuthActivityInjector =
                WebViewAuthActivityMembersInjector.create(webViewAuthPresenterProvider);
        this.deliverPartGoodsPresenterProvider =
                PartGoodsPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.deliverPartGoodsActivityInjector =
                DeliverPartGoodsActivityMembersInjector.create(deliverPartGoodsPresenterProvider);
        // AccountDetailPresenter backs ChangeGoodsMoneyRecordActivity, again named after the
        // screen rather than the type.
        this.changeGoodsMoneyRecordPresenterProvider =
                AccountDetailPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.changeGoodsMoneyRecordActivityInjector =
                ChangeGoodsMoneyRecordMembersInjector.create(changeGoodsMoneyRecordPresenterProvider);
        // Last pair wired. After this, every injector field read by an inject overload has been
        // assigned.
        this.deliverGoodsListSearchPresenterProvider =
                OrderHoldPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.deliverGoodsListSearchActivityInjector =
                DeliverGoodsListSearchActivityMembersInjector.create(deliverGoodsListSearchPresenterProvider);
    }

    /**
     * Every inject overload works the same way: it hands the activity to one stored injector. The
     * overload is chosen at compile time from the argument's declared type.
     */
    @Override
    public void inject(WelcomeActivity activity) {
        this.welcomeActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(LoginActivity activity) {
        this.loginActivityInjector.injectMembers(activity);
    }

    /**
     * Uses an injector built on the same LoginPresenter provider as inject(LoginActivity).
     */
    @Override
    public void inject(PhoneLoginActivity activity) {
        this.phoneLoginActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(HomeActivity activity) {
        this.homeActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(TopUpActivity activity) {
        // The injector behind this call was built from the RechargePresenter provider.
        this.topUpActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(WithDrawDepositActivity activity) {
        this.withDrawDepositActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(FinanceActivity activity) {
        // Shares its presenter provider with inject(FinanceDetailActivity), through two separate
        // injectors.
        this.financeActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(DredgeAgencyActivity activity) {
        // Forwards to the injector built on the AgencyLevelPresenter provider.
        this.dredgeAgencyActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ChangeAccountActivity activity) {
        this.changeAccountActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(UserDataActivity activity) {
        this.userDataActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(StockControlActivity activity) {
        // Forwards to the injector built on the GoodsListPresenter provider.
        this.stockControlActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(AgencyListActivity activity) {
        this.agencyListActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ChangeNickNameActivity activity) {
        this.changeNickNameActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ChooseAgencyActivity activity) {
        // Shares the AgencyMovePresenter provider with inject(DeliverGoodsChooseAgentActivity).
        this.chooseAgencyActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ConfirmMoveActivity activity) {
        this.confirmMoveActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(AddAddressActivity activity) {
        this.addAddressActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(OrderDetailActivity activity) {
        this.orderDetailActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(DeliverChooseGoodsActivity activity) {
        this.deliverChooseGoodsActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(DeliverDataActivity activity) {
        this.deliverDataActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(RegisterActivity activity) {
        // Goes through the register package's LoginPresenter, not the one used by
        // inject(LoginActivity).
        this.registerActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ApplyForUserOneActivity activity) {
        this.applyForUserOneActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ApplyForUserTwoActivity activity) {
        this.applyForUserTwoActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ApplyForUserThreeActivity activity) {
        this.applyForUserThreeActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(BindThirdActivity activity) {
        this.bindThirdActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(PublishMatterActivity activity) {
        this.publishMatterActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(MatterListActivity activity) {
        this.matterListActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ChangePwdActivity activity) {
        // Backed by the userdata ChangePwdPresenter. inject(ResetPwdActivity) uses the forgetPwd
        // presenter of the same name.
        this.changePwdActivityInjector.injectMembers(activity);
    }


    @Override
    public void inject(ChooseMoveGoodsActivity activity) {
        this.chooseMoveGoodsActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(MatterCenterActivity activity) {
        // Backed by MatterTabPresenter. inject(MatterCenterClassifyDetailActivity) is the one
        // backed by MatterCenterPresenter.
        this.matterCenterActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(MatterCenterClassifyDetailActivity activity) {
        this.matterCenterClassifyDetailActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(FeedBackActivity activity) {
        this.feedBackActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ApproveDataActivity activity) {
        this.approveDataActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(AuthorBookActivity activity) {
        this.authorBookActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ExpressListActivity activity) {
        this.expressListActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(MatterCenterImagePreviewActivity activity) {
        this.matterCenterImagePreviewActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(MatterCommentDetailActivity activity) {
        this.matterCommentDetailActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(MatterCommentMessageListActivity activity) {
        this.matterCommentMessageListActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(HelperActivity activity) {
        this.helperActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(TeamStockDetailActivity activity) {
        this.teamStockDetailActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(TeamAchievementDetailActivity activity) {
        // Backed by TeamAchievementPresenter, the same provider used by
        // inject(TeamOtherDataDetailActivity).
        this.teamAchievementDetailActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(TeamAchievementActivity activity) {
        // Backed by TeamTypePresenter, the same provider used by
        // inject(TeamOtherAchievementActivity).
        this.teamAchievementActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(TeamSumStockActivity activity) {
        // Backed by the TeamSumStockPresenter that TeamDeliverPresenter_Factory supplies.
        this.teamSumStockActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(TeamLocationActivity activity) {
        this.teamLocationActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(TeamMemberActivity activity) {
        this.teamMemberActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(TeamListSearchActivity activity) {
        this.teamListSearchActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(UserOperationLogActivity activity) {
        this.userOperationLogActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(TeamOtherAchievementActivity activity) {
        // Reaches TeamTypePresenter through an injector that shares its provider with
        // TeamAchievementActivity.
        this.teamOtherAchievementActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(TeamOtherDataDetailActivity activity) {
        // Reaches TeamAchievementPresenter through an injector that shares its provider with
        // TeamAchievementDetailActivity.
        this.teamOtherDataDetailActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(GoodsListPriceActivity activity) {
        this.goodsListPriceActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(SettingActivity activity) {
        this.settingActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ApproveNumberDataActivity activity) {
        // Uses the injector from initSecond, which wraps the IdCheckPresenter provider from
        // initFirst.
        this.approveNumberDataActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(FinanceDetailActivity activity) {
        // Injector built in initSecond on the FinancePresenter provider from initFirst.
        this.financeDetailActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ExchangeStockActivity activity) {
        // Backed by the ExchangeStockPresenter that MoneyPresenterFactory supplies.
        this.exchangeStockActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(TransferActivity activity) {
        this.transferActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(TransferRecordActivity activity) {
        this.transferRecordActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(SettingSafeActivity activity) {
        this.settingSafeActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(SettingSafePasswordActivity activity) {
        this.settingSafePasswordActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ForgetSafePasswordActivity activity) {
        this.forgetSafePasswordActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ExchangeStockDetailActivity activity) {
        // Backed by ShiftChangePresenter, not ExchangeStockPresenter.
        this.exchangeStockDetailActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(DepositActivity activity) {
        this.depositActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ActivateAccountActivity activity) {
        this.activateAccountActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(TeamSameLevelAgencyActivity activity) {
        this.teamSameLevelAgencyActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(MessageEventChoicenessActivity activity) {
        this.messageEventChoicenessActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ForgetPwdActivity activity) {
        this.forgetPwdActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ResetPwdActivity activity) {
        // Shares the forgetPwd ChangePwdPresenter provider with inject(FirstSettingPwdActivity).
        this.resetPwdActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(AgentAuditListActivity activity) {
        this.agentAuditListActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(AgentAuditDetailActivity activity) {
        this.agentAuditDetailActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(AreaNumActivity activity) {
        this.areaNumActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ApplyStepOneActivity activity) {
        this.applyStepOneActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ApplyStepTwoActivity activity) {
        this.applyStepTwoActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ApplyStepThreeActivity activity) {
        // Backed by AgentPresenter2, while inject(ApplyCompleteActivity) uses AgentPresenter.
        this.applyStepThreeActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(AddressDetailActivity activity) {
        this.addressDetailActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ApplyCompleteActivity activity) {
        this.applyCompleteActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(FirstSettingPwdActivity activity) {
        // Injector built on resetPwdPresenterProvider, the same provider behind
        // inject(ResetPwdActivity).
        this.firstSettingPwdActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(AgentAuditWaitActivity activity) {
        this.agentAuditWaitActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(TeamAuthorizationGoodListActivity activity) {
        this.teamAuthorizationGoodListActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(RecommendAwardListActivity activity) {
        this.recommendAwardListActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(RecommendAwardDetailActivity activity) {
        this.recommendAwardDetailActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(GoodAuthorizationListActivity activity) {
        this.goodAuthorizationListActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(RecommendAwardMonthlyActivity activity) {
        this.recommendAwardMonthlyActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ChangePaymentGoodsActivity activity) {
        this.changePaymentGoodsActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ChangeWechatUserActivity activity) {
        // Injector built on the ChangeNickNamePresenter provider, shared with
        // inject(ChangeNickNameActivity).
        this.changeWechatUserActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ScanDeliverGoodsActivity activity) {
        this.scanDeliverGoodsActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(InputDeliverGoodsCodeActivity activity) {
        this.inputDeliverGoodsCodeActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(DeliverGoodsChooseAgentActivity activity) {
        // Injector built on the AgencyMovePresenter provider, shared with
        // inject(ChooseAgencyActivity).
        this.deliverGoodsChooseAgentActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(OfflineDeliverGoodsListActivity activity) {
        this.offlineDeliverGoodsListActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(WebViewAuthActivity activity) {
        this.webViewAuthActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(DeliverPartGoodsActivity activity) {
        this.deliverPartGoodsActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ChangeGoodsMoneyRecordActivity activity) {
        // Backed by AccountDetailPresenter.
        this.changeGoodsMoneyRecordActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(DeliverGoodsListSearchActivity activity) {
        // Backed by the OrderHoldPresenter provider, the last pair set in initSecond.
        this.deliverGoodsListSearchActivityInjector.injectMembers(activity);
    }

    /**
     * Adapts the supplied AppComponent into a Provider, so that the presenter factories can ask
     * for a DataManager. It implements the raw Provider, so get() is typed Object. Callers see a
     * DataManager only through the Provider<DataManager> field it is stored in.
     */
    private static class DataManagerProvider implements Provider {
        /**
         * The AppComponent handed to the Builder. Builder.build() has already rejected null before
         * this object is created.
         */
        private final AppComponent dataComponent;

        DataManagerProvider(AppComponent dataComponent) {
            this.dataComponent = dataComponent;
        }

        /**
         * Asks dataComponent on every call, with no caching in this class. If the component
         * returns null, Dagger's Preconditions.checkNotNull throws NullPointerException carrying
         * the message below, instead of passing null on to a presenter factory.
         */
        public DataManager getDataManager() {
            return Preconditions.checkNotNull(
                    dataComponent.getDataManager(),
                    "Cannot return null from a non-@Nullable component method");
        }


        @Override
        public Object get() {
            // Satisfies the raw Provider contract by returning the same checked DataManager as
            // getDataManager.
            return getDataManager();
        }
    }

    /**
     * Collects the two required inputs before a component can be made. Both fields start null.
     * Each setter rejects null immediately and returns this, so calls can be chained, and calling
     * a setter again replaces the earlier value.
     */
    public static final class Builder {
        /**
         * Passed to DataManagerProvider as the source of every presenter's DataManager.
         */
        private AppComponent dataComponent;
        /**
         * Passed to ActivityModuleProvideActivityFactory and cached through DoubleCheck as
         * activityProvider.
         */
        private ActivityModule appModule;

        /**
         * Private, so builder() is the only way to get an instance.
         */
        private Builder() {
        }

        /**
         * Returns the component as ActivityInjector, so callers depend on the interface. The
         * module is checked before the data component. For example,
         * builder().setDataComponent(c).build() throws IllegalStateException with the message
         * "com.welsarel.zhejiangjiuyu.di.module.ActivityModule must be set". If neither value was
         * set, that same module message appears.
         */
        public ActivityInjector build() {
            if (appModule == null) {
                throw new IllegalStateException(
                        ActivityModule.class.getCanonicalName() + " must be set");
            }
            // AppComponent is used here without an import, so it lives in this package. Its
            // message therefore reads "com.welsarel.zhejiangjiuyu.component.AppComponent must be
            // set".
            if (dataComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // The Builder is not cleared afterwards. Calling build() again on it gives a separate
            // component with its own DoubleCheck cache, built from the same module and data
            // component.
            return new DaggerAppComponent(this);
        }


        /**
         * Passing null throws NullPointerException from Preconditions.checkNotNull here, at setup
         * time, instead of later inside the constructor.
         */
        public Builder setAppModule(ActivityModule module) {
            this.appModule = Preconditions.checkNotNull(module);
            return this;
        }


        /**
         * Same null rule as setAppModule. The component given here must return a non-null
         * DataManager, or every later presenter lookup fails in DataManagerProvider.
         */
        public Builder setDataComponent(AppComponent component) {
            this.dataComponent = Preconditions.checkNotNull(component);
            return this;
        }
    }

}
