/*
 * Shows the logged-in user's balances from the LoginBean singleton and sends taps to other money
 * screens, in one of two modes chosen by the account_deposit switch. initViews runs
 * setupAccountViews once. That method registers for event-bus events and marks any message passed
 * in the launch intent as read. It then fills the balance texts, decides which action rows show
 * and, in deposit mode, builds the two FinanceFragment pages and their tabs. showLoginInfo, called
 * through the view contract, later rewrites the balances and uses the tab views built earlier.
 * accountDepositDisabled and secondTabSelected carry the mode and the tab choice into
 * detailHandle.
 */
package com.welsarel.zhejiangjiuyu.ui.money.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.event.MessageReadEvent;
import com.welsarel.zhejiangjiuyu.event.ResultPayload;
import com.welsarel.zhejiangjiuyu.event.SwitchFlag;
import com.welsarel.zhejiangjiuyu.event.UserIdHolder;
import com.welsarel.zhejiangjiuyu.event.VisibilityFlag;
import com.welsarel.zhejiangjiuyu.model.bean.FinanceBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.PagerBean;
import com.welsarel.zhejiangjiuyu.model.bean.SwitchBean;
import com.welsarel.zhejiangjiuyu.ui.approve.activity.ApproveNumberDataActivity;
import com.welsarel.zhejiangjiuyu.ui.money.contract.FinancePagerContract;
import com.welsarel.zhejiangjiuyu.ui.money.fragment.FinanceFragment;
import com.welsarel.zhejiangjiuyu.ui.money.presenter.FinancePresenter;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.activity.ChooseAgencyActivity;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.adapter.TabPagerAdapter;
import com.welsarel.zhejiangjiuyu.util.DensityUtils;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.widget.MaterialTabLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the balance and money actions for one of two modes. If the account_deposit switch is
 * absent or disabled, accountDepositDisabled is true and only the plain cash views show.
 * Otherwise there are two tabs: cash (index 0) and frozen amount (index 1).
 */
public class FinanceActivity extends BaseMvpActivity<FinancePresenter> implements FinancePagerContract.FinancePagerView, MaterialTabLayout.OnTabSelectedListener{

    /**
     * Butter Knife fills these fields when it binds the activity, and setupAccountViews reads
     * them, so binding must happen before initViews runs.
     */
    @BindView(R.id.tv_cash_money)
    TextView tvCashMoney;
    @BindView(R.id.tab_finance)
    MaterialTabLayout tlTabLayout;
    @BindView(R.id.vp_finance)
    ViewPager vpViewPager;
    @BindView(R.id.ll_account_deposit)
    LinearLayout llAccountDeposit;
    @BindView(R.id.ll_finance_cash)
    LinearLayout llCash;
    @BindView(R.id.ll_cash_content)
    LinearLayout llCashContent;
    @BindView(R.id.tv_account_money)
    TextView tvAccountMoney;
    /**
     * Holds the usable amount built from can_take_money_format_str; it is hidden in plain mode.
     */
    @BindView(R.id.tv_can_take_money)
    TextView mCanTakeMoney;
    @BindView(R.id.ll_transfer_area)
    LinearLayout mTransferArea;
    @BindView(R.id.ll_withdraw_area)
    LinearLayout mWithdrawArea;
    @BindView(R.id.ll_exchange_area)
    LinearLayout mExchangeArea;
    @BindView(R.id.ll_recharge_area)
    LinearLayout mRechargeArea;

    /**
     * Set once in setupAccountViews; detailHandle uses it to choose the detail screen and to fill
     * the "accountDeposit" extra.
     */
    boolean accountDepositDisabled;
    /**
     * Cash page (ACCOUNT_DEPOSIT_TYPE 1) and frozen page (type 2), created only in deposit mode,
     * so both stay null in plain mode.
     */
    Fragment cashFragment;
    Fragment frozenFragment;
    /**
     * Created only in deposit mode; showLoginInfo reads it only under the same switch check that
     * led to its creation.
     */
    TabPagerAdapter tabAdapter;
    /**
     * False for tab 0 and true for any other tab; onTabSelected updates it and detailHandle passes
     * it to FinanceAccountDepositActivity.
     */
    boolean secondTabSelected;
    /**
     * Two decimals without grouping, used for the usable amount: 1234.5 prints as 1234.50, where
     * the ",##0.00" formats elsewhere would print 1,234.50.
     */
    DecimalFormat moneyFormat = new DecimalFormat("0.00");

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_finance;
    }

    @Override
    protected void initViews() {
        setupAccountViews();
    }

    /**
     * Left empty: this screen shows no paged list of its own.
     */
    @Override
    public void showFinancePagerRefresh(PagerBean<FinanceBean> info) {

    }

    @Override
    public void showLoginInfo(LoginBean loginBean) {
        // Comma grouping with two decimals: a money string of "1234567.891" prints as
        // 1,234,567.89.
        DecimalFormat df = new DecimalFormat(",##0.00");
        // A null money field counts as "0"; a non-numeric string makes parseDouble throw
        // NumberFormatException.
        tvCashMoney.setText(df.format(Double.parseDouble(loginBean.getMoney() == null ? "0" : loginBean.getMoney())));

        // Same switch test as setupAccountViews, so the branch taken matches the layout built
        // there.
        if (SwitchBean.getInstance() == null || SwitchBean.getInstance().getAccount_deposit() == null || SwitchBean.getInstance().getAccount_deposit().isDisable()) {
            mCanTakeMoney.setVisibility(View.GONE);
        } else {
            // The account total is cash plus frozen amount: money "100.5" and freezing "20" give
            // 120.5, shown as 120.50.
            tvAccountMoney.setText(df.format(Double.parseDouble(loginBean.getMoney() == null ? "0" : loginBean.getMoney()) + Double.parseDouble(loginBean.getFreezing_amount() == null ? "0" : loginBean.getFreezing_amount())));
            mCanTakeMoney.setVisibility(View.VISIBLE);
            String canTakeDesc = getString(R.string.can_take_money_format_str);
            // 去除科学计数相关
            String usableMoney = LoginBean.getInstance().getUsable_money() == 0 ? "0" : "" + LoginBean.getInstance().getUsable_money();
            // The amount is turned into text and parsed back into a double for moneyFormat; text
            // such as 1.0E7 still parses and prints as 10000000.00.
            canTakeDesc = String.format(canTakeDesc, moneyFormat.format(Double.valueOf(usableMoney)));
            mCanTakeMoney.setText(canTakeDesc);

            // Index 0 is the cash tab and every other index is the frozen tab, matching the page
            // order in setupAccountViews; these labels read the LoginBean singleton, not the
            // loginBean argument.
            for (int i = 0; i < tabAdapter.getCount(); i++) {
                TextView tv = (TextView) tlTabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv_finance_money);
                if (i == 0) {
                    tv.setText(df.format(Double.parseDouble(LoginBean.getInstance().getMoney() == null ? "0" : LoginBean.getInstance().getMoney())));
                } else {
                    tv.setText(df.format(Double.parseDouble(LoginBean.getInstance().getFreezing_amount() == null ? "0" : LoginBean.getInstance().getFreezing_amount())));
                }
            }
        }
    }

    @Override
    public void showFinancePagerMore(PagerBean<FinanceBean> info) {

    }

    @Override
    public void showFinanceMessage(String id) {
        // Rebroadcasts the id in a UserIdHolder, then posts a MessageReadEvent, both on the event
        // bus.
        EventBusUtil.post(new UserIdHolder(id));
        EventBusUtil.post(new MessageReadEvent());
    }

    private void setupAccountViews(){
        // Registration comes first and onDestroy undoes it; the @Subscribe methods get events only
        // while the activity is registered.
        EventBusUtil.register(this);
        handleMessageIntent();
        DecimalFormat df = new DecimalFormat(",##0.00");
        // Shows the cached singleton values straight away, before any refresh arrives.
        tvCashMoney.setText(df.format(Double.parseDouble(LoginBean.getInstance().getMoney() == null ? "0" : LoginBean.getInstance().getMoney())));
        String canTakeDesc = getString(R.string.can_take_money_format_str);
        // 去除科学计数相关
        String usableMoney = LoginBean.getInstance().getUsable_money() == 0 ? "0" : "" + LoginBean.getInstance().getUsable_money();
        canTakeDesc = String.format(canTakeDesc, moneyFormat.format(Double.valueOf(usableMoney)));
        mCanTakeMoney.setText(canTakeDesc);
        // A missing switch object, a missing account_deposit entry and a disabled entry all lead
        // to plain mode.
        if (SwitchBean.getInstance() == null || SwitchBean.getInstance().getAccount_deposit() == null || SwitchBean.getInstance().getAccount_deposit().isDisable()) {
            accountDepositDisabled = true;
            // Plain mode shows only the withdraw and recharge rows and the single cash block
            // instead of the pager, with no usable-amount line.
            mTransferArea.setVisibility(View.GONE);
            mWithdrawArea.setVisibility(View.VISIBLE);
            mExchangeArea.setVisibility(View.GONE);
            mRechargeArea.setVisibility(View.VISIBLE);
            mCanTakeMoney.setVisibility(View.GONE);
            llCash.setVisibility(View.VISIBLE);
            llAccountDeposit.setVisibility(View.GONE);
            vpViewPager.setVisibility(View.GONE);
            llCashContent.setVisibility(View.VISIBLE);
        } else {
            accountDepositDisabled = false;
            llCash.setVisibility(View.GONE);
            llAccountDeposit.setVisibility(View.VISIBLE);
            vpViewPager.setVisibility(View.VISIBLE);
            llCashContent.setVisibility(View.GONE);
            // These are defaults only: the blocks below override transfer, exchange and recharge
            // from the user's flags, so only withdraw keeps this value in every case.
            mTransferArea.setVisibility(View.VISIBLE);
            mWithdrawArea.setVisibility(View.VISIBLE);
            mExchangeArea.setVisibility(View.VISIBLE);
            mRechargeArea.setVisibility(View.GONE);
            tvAccountMoney.setText(df.format(Double.parseDouble(LoginBean.getInstance().getMoney() == null ? "0" : LoginBean.getInstance().getMoney()) + Double.parseDouble(LoginBean.getInstance().getFreezing_amount() == null ? "0" : LoginBean.getInstance().getFreezing_amount())));
            // A value of 1 shows the transfer row; any other value hides it.
            if(1 == LoginBean.getInstance().getIs_transfer()){
                mTransferArea.setVisibility(View.VISIBLE);
            } else {
                mTransferArea.setVisibility(View.GONE);
            }

            // Agents never see exchange, whatever is_exchange says; the null check runs first, so
            // a missing is_agent is never unboxed.
            if(LoginBean.getInstance().getIs_agent() != null && LoginBean.getInstance().getIs_agent() == 1) {
                mExchangeArea.setVisibility(View.GONE);
            } else if(1 == LoginBean.getInstance().getIs_exchange()){
                mExchangeArea.setVisibility(View.VISIBLE);
            } else {
                mExchangeArea.setVisibility(View.GONE);
            }
            if(1 == LoginBean.getInstance().getIs_recharge()){
                mRechargeArea.setVisibility(View.VISIBLE);
            } else {
                mRechargeArea.setVisibility(View.GONE);
            }

            mCanTakeMoney.setVisibility(View.VISIBLE);

            String[] titles = getResources().getStringArray(R.array.account_money_str);
            Bundle bundle = new Bundle();
            // Both pages use the same fragment and differ only by ACCOUNT_DEPOSIT_TYPE; their
            // order in fList fixes tab indexes 0 and 1.
            bundle.putInt("ACCOUNT_DEPOSIT_TYPE", 1);
            cashFragment = FinanceFragment.newInstance(bundle);
            Bundle bundle2 = new Bundle();
            bundle2.putInt("ACCOUNT_DEPOSIT_TYPE", 2);
            frozenFragment = FinanceFragment.newInstance(bundle2);
            List<Fragment> fList = new ArrayList<>();
            fList.add(cashFragment);
            fList.add(frozenFragment);
            tabAdapter = new TabPagerAdapter(getSupportFragmentManager(),
                    fList);
            vpViewPager.setAdapter(tabAdapter);
            // A limit of 2 keeps both pages alive while the user switches tabs.
            vpViewPager.setOffscreenPageLimit(2);
            // The tabs exist only after this call, so the listener and the custom views are set
            // after it.
            tlTabLayout.setupWithViewPager(vpViewPager);

            tlTabLayout.setOnTabSelectedListener(this);
            tlTabLayout.setIndicatorWidth(44);
            // titles needs one entry per adapter page, or titles[i] throws.
            for (int i = 0; i < tabAdapter.getCount(); i++) {
                MaterialTabLayout.Tab tab = tlTabLayout.getTabAt(i);
                tab.setCustomView(R.layout.item_finance_title);
                TextView tv = (TextView) tab.getCustomView().findViewById(R.id.tv_finance_title);
                tv.setText(titles[i]);
                TextView moneyTV = (TextView) tab.getCustomView().findViewById(R.id.tv_finance_money);
                if (i == 0) {
                    moneyTV.setText(df.format(Double.parseDouble(LoginBean.getInstance().getMoney() == null ? "0" : LoginBean.getInstance().getMoney())));
                    // Done once, on the first pass: the tab strip's first child gets middle
                    // dividers and 8 dp of top and bottom padding.
                    LinearLayout linearLayout = (LinearLayout) tlTabLayout.getChildAt(0);
                    linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                    linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.shape_tab_line));
                    linearLayout.setPadding(0, DensityUtils.dp2px(this, 8.0F), 0, DensityUtils.dp2px(this, 8.0F));
                } else {
                    moneyTV.setText(df.format(Double.parseDouble(LoginBean.getInstance().getFreezing_amount() == null ? "0" : LoginBean.getInstance().getFreezing_amount())));
                }
            }
        }
    }
    private void handleMessageIntent(){
        // message_id wins: when it is present, message_ext_id is never read; when neither is
        // present, nothing is sent.
        String msgId = getIntent().getStringExtra("message_id");
        if (!StringUtil.isNull(msgId)) {
            loadMessage(msgId, true);
            return;
        }
        String extId = getIntent().getStringExtra("message_ext_id");
        if (!StringUtil.isNull(extId)) {
            loadMessage(extId, false);
            return;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VisibilityFlag event) {
        // Only an enabled flag triggers a refresh; a disabled flag is ignored.
        if (event.isEnabled()) {
            presenter.refreshLogin();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks the presenter for fresh login data every time the screen returns to the front.
        presenter.refreshLogin();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in setupAccountViews.
        EventBusUtil.unregister(this);
    }

    @OnClick
    public void backHancle(){
        finish();
    }
    @OnClick
    public void transferHandle(){
        ChooseAgencyActivity.start(this, LoginBean.getInstance().getUid(), ChooseAgencyActivity.fromTransfer);
    }
    @OnClick
    public void rechargeHandle(){
        this.startActivity(new Intent(this, TopUpActivity.class));
    }
    @OnClick
    public void withdrawHandle(){
        // && binds tighter than ||, so an agent (is_agent 1) or a user with id_review 1 goes
        // straight to withdrawal.
        if (LoginBean.getInstance().getIs_agent() != null && LoginBean.getInstance().getIs_agent() == 1 || LoginBean.getInstance().getId_review() == 1) {// 已认证
            this.startActivity(new Intent(this, WithDrawDepositActivity.class));
        } else if (LoginBean.getInstance().getId_review() == -1) {
            ToastUtil.showCenterToast("您的实名认证被拒，请重新认证");
        } else if (LoginBean.getInstance().getId_review() == 0) {
            // With id_review 0, a filled name and id number only bring a waiting toast, and
            // otherwise the approval screen opens; any other review value opens it with the
            // complete_data text.
            if (!StringUtil.isNull(LoginBean.getInstance().getName()) && !StringUtil.isNull(LoginBean.getInstance().getId_number())) {
                ToastUtil.showCenterToast("请耐心等待实名审核通过");
            } else {
                ApproveNumberDataActivity.start(this, "如要提现，请先进行实名认证", "from_my_author");
            }
        } else {
            ApproveNumberDataActivity.start(this, getString(R.string.complete_data), "from_my_author");
        }
    }
    @OnClick
    public void exchangeHandle(){
        this.startActivity(new Intent(this, ExchangeStockActivity.class));
    }

    @OnClick
    public void detailHandle(){
        // In plain mode the "accountDeposit" extra is always true, which makes
        // FinanceDetailActivity use type 3 and loadAccountDetails; deposit mode opens another
        // screen with the current tab choice.
        if(accountDepositDisabled){
            Intent intent = new Intent(this, FinanceDetailActivity.class);
            intent.putExtra("accountDeposit", accountDepositDisabled);
            this.startActivity(intent);
        }else{
            Intent intent = new Intent(this, FinanceAccountDepositActivity.class);
            intent.putExtra(FinanceAccountDepositActivity.showMoneyExtra, secondTabSelected);
            this.startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleAuthorBook(SwitchFlag switchFlag) {
        // Opens withdrawal for any SwitchFlag, without reading its contents.
        this.startActivity(new Intent(this, WithDrawDepositActivity.class));
    }
    private void loadMessage( String id, boolean isId){
        // The key is "id" for a message id and "ext_id" for an external id; one call sends only
        // one of the two.
        Map<String, Object> parms = new HashMap<>();
        if(isId){
            parms.put("id", id);
        }else{
            parms.put("ext_id", id);
        }
        presenter.markRead(parms);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyEvent(ResultPayload payload) {
        try {
            // The refresh runs first. The payload id is preferred, and the type is sent as an
            // ext_id only when the id is empty. Any exception ends the block without further
            // steps.
            presenter.refreshLogin();
            String id = payload.getId();
            if (!StringUtil.isNull(id)) {
                loadMessage(id, true);
            } else {
                String type = payload.getType();
                if (!StringUtil.isNull(type)) {
                    loadMessage(type, false);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onTabSelected(MaterialTabLayout.Tab tab) {
        // Position 0 clears secondTabSelected and any other position sets it; then the pager moves
        // to the tapped tab.
        if(tab.getPosition()==0){
            secondTabSelected = false;
        }else{
            secondTabSelected = true;
        }
        vpViewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(MaterialTabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(MaterialTabLayout.Tab tab) {

    }
}
