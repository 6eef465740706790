/*
 * Shows the signed-in user's "mine" page: profile header, balance, real-name and authorization
 * status, deposit state, an unread-message badge and entry rows that open other screens. Data
 * comes from the LoginBean, SwitchBean and BusinessBean singletons, per-user SharedPreferences
 * flags and an ACache instance. updateUserInfo is the central redraw, and it ends by calling
 * updateSwitchVisibility and updateMessageCount. The device skin picks the layout and decides
 * whether the skin-"0"-only views are looked up. loadData must run before any redraw, because it
 * registers with EventBus and creates the cache that the badge reads; onDestroy unregisters.
 * Presenter callbacks, EventBus events and onResume each trigger a full or partial redraw.
 */
package com.welsarel.zhejiangjiuyu.ui.main.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.event.SwitchChangeEvent;
import com.welsarel.zhejiangjiuyu.event.MessageTabNumChangeEvent;
import com.welsarel.zhejiangjiuyu.event.UserInfoChangedEvent;
import com.welsarel.zhejiangjiuyu.event.SelectionFlag;
import com.welsarel.zhejiangjiuyu.event.VisibilityFlag;
import com.welsarel.zhejiangjiuyu.base.fragment.BaseFragment;
import com.welsarel.zhejiangjiuyu.util.ACache;
import com.welsarel.zhejiangjiuyu.util.AnalyticsEvents;
import com.welsarel.zhejiangjiuyu.util.ColorUtil;
import com.welsarel.zhejiangjiuyu.util.DeviceInfo2;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.ImageLoaderUtil;
import com.welsarel.zhejiangjiuyu.util.ShareUtil;
import com.welsarel.zhejiangjiuyu.util.SharedPrefsUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.model.bean.BusinessBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.SwitchBean;
import com.welsarel.zhejiangjiuyu.model.bean.UserRemind;
import com.welsarel.zhejiangjiuyu.ui.about.AboutUsActivity;
import com.welsarel.zhejiangjiuyu.ui.agency.activity.AgentAuditListActivity;
import com.welsarel.zhejiangjiuyu.ui.approve.activity.ApproveNumberDataActivity;
import com.welsarel.zhejiangjiuyu.ui.approve.activity.ApproveRealDataActivity;
import com.welsarel.zhejiangjiuyu.ui.authorBook.AuthorBookActivity;
import com.welsarel.zhejiangjiuyu.ui.deposit.activity.CheckDepositActivity;
import com.welsarel.zhejiangjiuyu.ui.deposit.activity.DepositActivity;
import com.welsarel.zhejiangjiuyu.ui.goodAuthorization.activity.GoodAuthorizationListActivity;
import com.welsarel.zhejiangjiuyu.ui.goods.activity.GoodsListPriceActivity;
import com.welsarel.zhejiangjiuyu.ui.helper.HelperActivity;
import com.welsarel.zhejiangjiuyu.ui.main.contract.MainStatusContract;
import com.welsarel.zhejiangjiuyu.ui.main.presenter.LoginPresenter;
import com.welsarel.zhejiangjiuyu.ui.message.activity.MessageListActivity;
import com.welsarel.zhejiangjiuyu.ui.money.activity.FinanceActivity;
import com.welsarel.zhejiangjiuyu.ui.receiveGoods.activity.AddressManagerActivity;
import com.welsarel.zhejiangjiuyu.ui.recommendAward.activity.RecommendAwardListActivity;
import com.welsarel.zhejiangjiuyu.ui.setting.activity.SettingActivity;
import com.welsarel.zhejiangjiuyu.ui.userdata.activity.UserDataActivity;
import com.welsarel.zhejiangjiuyu.widget.CircleImageView;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的页
 */
public class MineFragment extends BaseFragment<LoginPresenter> implements MainStatusContract.MainStatusView {
    @BindView(R.id.circleImageView)
    CircleImageView circleImageView;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.iv_agent_level)
    ImageView ivAgentLevel;
    @BindView(R.id.tv_agency_tier)
    TextView tvAgencyTier;

    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.rl_deposit)
    RelativeLayout llDeposit;
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;
    @BindView(R.id.iv_deposit_red)
    ImageView ivDepositRed;
    @BindView(R.id.view_deposit_line)
    View viewDepositLine;
    @BindView(R.id.ll_money)
    LinearLayout mrlCommodityPrice;
    @BindView(R.id.view_commodit_price)
    View viewCommodityPrice;
    @BindView(R.id.ll_number_auth)
    RelativeLayout llNumberAuth;
    @BindView(R.id.tv_number_auth)
    TextView tvNumberAuth;
    @BindView(R.id.iv_number_auth_red)
    ImageView ivNumberAuthRed;
    @BindView(R.id.rl_authorization)
    RelativeLayout mrlAuthorBook;
    @BindView(R.id.tv_authorization)
    TextView tvAuthorization;
    @BindView(R.id.view_author_line)
    View viewAuthorLine;
    @BindView(R.id.iv_authorization_red)
    ImageView ivAuthorizationRed;
    @BindView(R.id.ll_recommend_award)
    LinearLayout llRecommendAward;
    @BindView(R.id.message_count)
    TextView mMessageCount; //消息条数
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;//消息

    /**
     * These views are not bound; they are looked up with findViewById only when the skin is
     * "0". They stay null otherwise, so touch them only inside those checks.
     */
    ImageView ivSex;
    TextView tvMoney;
    View viewMask;
    View viewRecommendAwardLine;
    /**
     * Created in loadData; updateSwitchVisibility writes to it and updateMessageCount reads from
     * it, so neither may run before loadData.
     */
    ACache cacheManager = null;
    boolean isInitialized = false;
    boolean isRefreshing = false;

    /**
     * A skin of "1" picks fragment_mine2; any other value, including null, picks
     * fragment_mine.
     */
    @Override
    protected int getLayoutId() {
        return "1".equals(DeviceInfo2.getSkin(getContext())) ? R.layout.fragment_mine2 : R.layout.fragment_mine;
    }

    @Override
    protected void loadData() {
        // This registration is paired with the unregister in onDestroy, and the @Subscribe
        // handlers below fire only while it holds.
        EventBus.getDefault().register(this);
        // The cache has to exist before updateUserInfo runs, because that call ends in
        // updateMessageCount, which reads from it.
        cacheManager = ACache.get(mContext);
        if("0".equals(DeviceInfo2.getSkin(getContext()))){
            viewMask =  rootView.findViewById(R.id.view_mask);
            // The mask view only exists in the layout used for skin "0". It is tinted theme
            // blue at ColorUtil.mediumAlpha.
            viewMask.setBackgroundColor(ColorUtil.withAlpha(getResources().getColor(R.color.theme_bg_blue), ColorUtil.mediumAlpha));
        }
        updateUserInfo();
    }

    @Override
    protected void setupComponent() {
        // Fills the injected fields, presenter included, through the fragment component.
        getFragmentComponent().inject(this);
    }

    /**
     * Redraws first, then sets the security-check preference. A payment switch of 1 stores
     * SAFE_AUTH_PRIORITY 1 if the fingerprint flag is 1, or 2 if it is not. Any other value, or no
     * value, stores 0 and also turns the fingerprint flag off.
     */
    @Override
    public void showLogin(LoginBean loginBean) {
        updateUserInfo();
        //如果支付开关为开启的话，安全验证方式按指纹开关设置
        if(!StringUtil.isNull(LoginBean.getInstance().getPayment_switch())){
            if(LoginBean.getInstance().getPayment_switch() == 1){
                if(SharedPrefsUtil.getInt2(getContext(),"IS_OPEN_FINGERPRINT") == 1){
                    SharedPrefsUtil.saveInt(getContext(),"SAFE_AUTH_PRIORITY",1);
                }else {
                    SharedPrefsUtil.saveInt(getContext(),"SAFE_AUTH_PRIORITY",2);
                }
            }else{
                SharedPrefsUtil.saveInt(getContext(),"SAFE_AUTH_PRIORITY",0);
                SharedPrefsUtil.saveInt(getContext(),"IS_OPEN_FINGERPRINT",0);
            }

        }else{
            SharedPrefsUtil.saveInt(getContext(),"SAFE_AUTH_PRIORITY",0);
            SharedPrefsUtil.saveInt(getContext(),"IS_OPEN_FINGERPRINT",0);
        }
    }

    /**
     * Logs the share analytics event, then passes the text to ShareUtil.shareText.
     */
    @Override
    public void showShareUrl(String text) {
        AnalyticsEvents.reportEvent(getContext(), AnalyticsEvents.share);
        ShareUtil.shareText(getContext(),text);
    }

    /**
     * Clears the per-user real-name flag (IS_CLICK_ID_NUMBER_ plus the uid) before redrawing, so
     * updateUserInfo hides the real-name red dot.
     */
    @Override
    public void refreshPage() {
        SharedPrefsUtil.saveInt(getContext(),"IS_CLICK_ID_NUMBER_" + LoginBean.getInstance().getUid(),0);
        updateUserInfo();
    }

    /**
     * A null remind is ignored. An id_remind of 1 sets the per-user real-name flag to 1, and any
     * other value sets it to 0. The redraw then shows or hides ivNumberAuthRed from that flag, and
     * UserInfoChangedEvent goes out to the other subscribers.
     */
    @Override
    public void showUserRemind(UserRemind userRemind) {
        if(userRemind != null){
            //按提醒状态更新实名认证小红点
            if(userRemind.getId_remind() == 1){
                SharedPrefsUtil.saveInt(getContext(),"IS_CLICK_ID_NUMBER_" + LoginBean.getInstance().getUid(),1);
            }else {
                SharedPrefsUtil.saveInt(getContext(),"IS_CLICK_ID_NUMBER_" + LoginBean.getInstance().getUid(),0);
            }
            updateUserInfo();
            EventBusUtil.post(new UserInfoChangedEvent());
        }
    }

    /**
     * 根据开关缓存并更新各入口的显示
     */
    public void updateSwitchVisibility(SwitchBean sb) {
        // Runs only when the SwitchBean singleton exists. The parameter sb is what gets cached,
        // but every check below reads SwitchBean.getInstance().
        if(SwitchBean.getInstance()!=null){
            cacheManager.put("all_switch_btn",sb);
            // With no user loaded, the switches are cached but no view changes.
            if(LoginBean.getInstance()==null){
                return;
            }
            //判断商品调价是否显示   is_agent
            if(SwitchBean.getInstance().getItemprice().isDisable()){
                mrlCommodityPrice.setVisibility(View.GONE);
                viewCommodityPrice.setVisibility(View.GONE);
            }else {
                // With the price switch on, a user who has a group always sees the price row. A
                // user with no group sees it only when is_agent is 1, and a null is_agent counts
                // as non-agent.
                if(StringUtil.isNull(LoginBean.getInstance().getGroup())){
                    if(LoginBean.getInstance().getIs_agent() == null || LoginBean.getInstance().getIs_agent() != 1){//非代理商
                        mrlCommodityPrice.setVisibility(View.GONE);
                        viewCommodityPrice.setVisibility(View.GONE);
                    }else {//代理商
                        mrlCommodityPrice.setVisibility(View.VISIBLE);
                        viewCommodityPrice.setVisibility(View.VISIBLE);
                    }
                }else {
                    mrlCommodityPrice.setVisibility(View.VISIBLE);
                    viewCommodityPrice.setVisibility(View.VISIBLE);
                }
            }
            //判断保证金是否显示   is_agent
            if(SwitchBean.getInstance().getCash_deposit().isDisable()){
                llDeposit.setVisibility(View.GONE);
                viewDepositLine.setVisibility(View.GONE);
            }else{
                if(LoginBean.getInstance()!=null){
                    // The row is hidden only when both amounts are present and exactly 0. For
                    // example, need 0 and paid 0 hides it, while need 0 and paid null falls
                    // through to the next test.
                    if(LoginBean.getInstance().getNeed_cash_deposit() != null && LoginBean.getInstance().getNeed_cash_deposit() == 0.00 &&
                       LoginBean.getInstance().getCash_deposit() != null && LoginBean.getInstance().getCash_deposit() == 0.00){//保证金为0时不显示
                        //不显示
                        llDeposit.setVisibility(View.GONE);
                        viewDepositLine.setVisibility(View.GONE);
                    }else{
                        // Entered when need > 0 or paid >= 0; for example, need 500 and paid 0
                        // lands here. When both are null, the else below hides the row.
                        if((LoginBean.getInstance().getNeed_cash_deposit() != null && LoginBean.getInstance().getNeed_cash_deposit() > 0.00) || //需要缴纳的保证金金额
                                LoginBean.getInstance().getCash_deposit() != null && LoginBean.getInstance().getCash_deposit() >= 0.00){ //已缴纳保证金，保证金金额>=0

                                if(LoginBean.getInstance().getIs_cash_deposit() != null && LoginBean.getInstance().getIs_cash_deposit() == 1){//已缴纳保证金，显示已缴纳
                                    tvDeposit.setText("已缴交");
                                    ivDepositRed.setVisibility(View.GONE);
                                    llDeposit.setVisibility(View.VISIBLE);
                                    viewDepositLine.setVisibility(View.VISIBLE);
                                }else{
                                    if(LoginBean.getInstance().getCash_deposit() != null && LoginBean.getInstance().getCash_deposit() == 0.00){
                                        //未缴纳-->不需要缴纳
                                        tvDeposit.setText("已缴交");
                                        ivDepositRed.setVisibility(View.GONE);
                                        llDeposit.setVisibility(View.VISIBLE);
                                        viewDepositLine.setVisibility(View.VISIBLE);
                                        // The flag is set to 2 once per user. The
                                        // SelectionFlag(true) posted here reaches this fragment's
                                        // own handler, which redraws. The != 2 guard stops that
                                        // redraw from posting again and looping.
                                        if(SharedPrefsUtil.getInt2(getContext(),"IS_CLICK_DEPOSIT_" + LoginBean.getInstance().getUid()) != 2){
                                            SharedPrefsUtil.saveInt(getContext(),"IS_CLICK_DEPOSIT_" + LoginBean.getInstance().getUid(),2);
                                            EventBusUtil.post(new SelectionFlag(true));
                                        }
                                    }else{
                                        //未缴纳-->需要缴纳 显示
                                        tvDeposit.setText("未缴交");
                                        llDeposit.setVisibility(View.VISIBLE);
                                        viewDepositLine.setVisibility(View.VISIBLE);
                                        // A flag value of 1 marks a pending red dot; any other
                                        // value, including the 2 set in the exempt case, hides it.
                                        if(SharedPrefsUtil.getInt2(getContext(),"IS_CLICK_DEPOSIT_" + LoginBean.getInstance().getUid()) == 1){//未缴纳且未点击进入保证金页面
                                            ivDepositRed.setVisibility(View.VISIBLE);
                                        }else {
                                            ivDepositRed.setVisibility(View.GONE);
                                        }
                                    }
                                }

                        }else{
                            //不显示
                            llDeposit.setVisibility(View.GONE);
                            viewDepositLine.setVisibility(View.GONE);
                        }
                    }
                }
            }
            //判断商品授权、商品册子是否显示
            if(LoginBean.getInstance().getIs_agent() != null && LoginBean.getInstance().getIs_agent() == 1){//代理商控制
                mrlAuthorBook.setVisibility(View.GONE);
                viewAuthorLine.setVisibility(View.GONE);
                llDeposit.setVisibility(View.GONE);
                viewDepositLine.setVisibility(View.GONE);
                llNumberAuth.setVisibility(View.GONE);
                viewCommodityPrice.setVisibility(View.GONE);

            }else{
                if(SwitchBean.getInstance()!=null){
                    // The author-book row shows if either the author switch or the
                    // product-authorization switch is on.
                    if(SwitchBean.getInstance().getAuthor().isDisable() && //产品授权书册子未开启
                            SwitchBean.getInstance().getProduct_authorization().isDisable()){//商品授权书未开启
                        mrlAuthorBook.setVisibility(View.GONE);
                        viewAuthorLine.setVisibility(View.GONE);
                    }else{
                        mrlAuthorBook.setVisibility(View.VISIBLE);
                        viewAuthorLine.setVisibility(View.VISIBLE);
                    }
                }
            }

            // The divider next to the recommend-award row exists only in the skin "0" layout,
            // so it is looked up there alone.
            if(BusinessBean.getInstance().getBonus_enable() == 0){
                llRecommendAward.setVisibility(View.GONE);
                if("0".equals(DeviceInfo2.getSkin(getContext()))){
                    viewRecommendAwardLine = rootView.findViewById(R.id.view_recommend_award_line);
                    viewRecommendAwardLine.setVisibility(View.GONE);
                }
            }else{
                llRecommendAward.setVisibility(View.VISIBLE);
                if("0".equals(DeviceInfo2.getSkin(getContext()))){
                    viewRecommendAwardLine = rootView.findViewById(R.id.view_recommend_award_line);
                    viewRecommendAwardLine.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    /**
     * Full redraw from LoginBean. With no user loaded the profile section is skipped, but the
     * switch pass, the UserInfoChangedEvent post and the badge refresh still run.
     */
    private void updateUserInfo() {
        // The avatar falls back to icon_user_logo_default. The name shows the nickname whenever it
        // is non-null, even if empty, and otherwise the username, with null shown as empty.
        if(LoginBean.getInstance()!=null){
            //用户头像
            ImageLoaderUtil.loadCircleImage(getContext(), StringUtil.nullToEmpty(LoginBean.getInstance().getAvatar()), circleImageView, R.drawable.icon_user_logo_default);
            //用户信息->昵称
            tvUserName.setText(LoginBean.getInstance().getNickname() == null ? StringUtil.nullToEmpty(LoginBean.getInstance().getUsername()) :
                    LoginBean.getInstance().getNickname());
            // The sex icon exists only in skin "0": a value of 0 or less hides it, 1 shows the man
            // icon, and any other positive value shows the girl icon.
            if("0".equals(DeviceInfo2.getSkin(getContext()))) {
                ivSex = (ImageView) rootView.findViewById(R.id.iv_sex);
                if (LoginBean.getInstance().getSex() > 0) {
                    ivSex.setVisibility(View.VISIBLE);
                    if (LoginBean.getInstance().getSex() == 1)
                        ivSex.setImageDrawable(getResources().getDrawable(R.drawable.icon_sex_man));
                    else
                        ivSex.setImageDrawable(getResources().getDrawable(R.drawable.icon_sex_girl));
                } else {
                    ivSex.setVisibility(View.GONE);
                }
            }
            //代理商等级标识
            if(StringUtil.isNotEmptyOrDash(LoginBean.getInstance().getGroup_icon())){
                ivAgentLevel.setVisibility(View.VISIBLE);
                ImageLoaderUtil.loadImage(getContext(),LoginBean.getInstance().getGroup_icon(),ivAgentLevel);
            }else{
                ivAgentLevel.setVisibility(View.GONE);
            }
            //代理商等级
            if(!StringUtil.isNull(LoginBean.getInstance().getGroup())){
                tvAgencyTier.setVisibility(View.VISIBLE);
                tvAgencyTier.setText(LoginBean.getInstance().getGroup());
            }else{
                tvAgencyTier.setVisibility(View.GONE);
            }

            // The balance shows only in skin "0". With the pattern ",##0.00", money "1234.5"
            // becomes "¥1,234.50". When the account-deposit switch is disabled, only money is
            // shown. Otherwise, including when SwitchBean is missing, frozen funds are added, so
            // money "100" and freezing "20.5" give "¥120.50". A null amount counts as "0", and a
            // non-numeric one makes parseDouble throw.
            if("0".equals(DeviceInfo2.getSkin(getContext()))){
                //个人资产
                tvMoney = (TextView) rootView.findViewById(R.id.tv_money);
                //判断有无冻结资金账户显示
                DecimalFormat df = new DecimalFormat(",##0.00");
                if(SwitchBean.getInstance()!=null && SwitchBean.getInstance().getAccount_deposit().isDisable()){
                    tvMoney.setText("\u00a5" + df.format(Double.parseDouble(LoginBean.getInstance().getMoney() == null?"0":LoginBean.getInstance().getMoney())));
                }else{
                    tvMoney.setText("\u00a5" + df.format(Double.parseDouble(LoginBean.getInstance().getMoney() == null?"0":LoginBean.getInstance().getMoney()) +
                            Double.parseDouble(LoginBean.getInstance().getFreezing_amount() == null?"0":LoginBean.getInstance().getFreezing_amount())));
                }
            }

            //实名认证
            //id_review 0审核中 -1未通过 其他为已认证
            //id_number 为空 未认证
            if(StringUtil.isNull(LoginBean.getInstance().getId_number())){
                tvNumberAuth.setText("未认证");
                tvNumberAuth.setTextColor(getResources().getColor(R.color.text_8c));
            }else{
                // The colour is reset to text_8c first so that an earlier red "未通过" does not carry
                // over. If id_review is null, the text keeps whatever it showed before.
                tvNumberAuth.setTextColor(getResources().getColor(R.color.text_8c));
                if(!StringUtil.isNull(LoginBean.getInstance().getId_review())){
                    if(LoginBean.getInstance().getId_review() == -1){//审核未通过
                        tvNumberAuth.setText("未通过");
                        tvNumberAuth.setTextColor(getResources().getColor(R.color.red));
                    }else if(LoginBean.getInstance().getId_review() == 0){//审核中
                        tvNumberAuth.setText("审核中");
                    }else{//审核通过
                        tvNumberAuth.setText("已认证");
                    }
                }
            }
            // The dot follows the per-user flag that showUserRemind sets and refreshPage clears.
            if(SharedPrefsUtil.getInt2(getContext(),"IS_CLICK_ID_NUMBER_" + LoginBean.getInstance().getUid()) == 1){//显示实名认证小红点
                ivNumberAuthRed.setVisibility(View.VISIBLE);
            }else{
                ivNumberAuthRed.setVisibility(View.GONE);
            }

            //授权证书
            if(SwitchBean.getInstance()!=null && SwitchBean.getInstance().getProduct_authorization().isDisable()){
                if(StringUtil.isNull(LoginBean.getInstance().getAuthor_img())){
                    tvAuthorization.setText("未授权");
                    if(SharedPrefsUtil.getInt2(getContext(),"IS_CLICK_AUTHOR_" + LoginBean.getInstance().getUid()) == 1){//未授权时 显示小红点
                        ivAuthorizationRed.setVisibility(View.VISIBLE);
                    }else{
                        ivAuthorizationRed.setVisibility(View.GONE);
                    }
                }else{
                    tvAuthorization.setText("已授权");
                    ivAuthorizationRed.setVisibility(View.GONE);
                }
            }else{
                tvAuthorization.setVisibility(View.GONE);
                ivAuthorizationRed.setVisibility(View.GONE);
            }

        }
        // These run whether or not a user is loaded; with no user, updateSwitchVisibility caches
        // the switches and returns early.
        updateSwitchVisibility(SwitchBean.getInstance());
        EventBusUtil.post(new UserInfoChangedEvent());
        updateMessageCount();
    }

    /**
     * 更新消息数量
     */
    private void updateMessageCount() {
        //更新未读消息
        String countSys = cacheManager.getAsString("message_list_tab_sys");
        // The badge shows the sum of the system and customer unread counts, which are cached as
        // strings. A missing count is 0, so "3" and a missing count show 3, and a total of 0 or
        // less hides the badge. A cached value that is not an integer makes Integer.valueOf throw.
        String countCus = cacheManager.getAsString("message_list_tab_cus");
        int sysMessage = countSys!=null? Integer.valueOf(countSys): 0;
        int customerMessage = countCus!=null? Integer.valueOf(countCus) : 0;
        if (sysMessage + customerMessage <= 0) {
            mMessageCount.setVisibility(View.GONE);
        } else {
            mMessageCount.setVisibility(View.VISIBLE);
            mMessageCount.setText(String.valueOf(sysMessage+customerMessage));
        }
    }

    /**
     * Routes each bound view to its screen, and for several of them reports an analytics event
     * first.
     */
    @OnClick({R.id.ll_my_data, R.id.ll_to_account, R.id.rl_deposit, R.id.rl_authorization,
              R.id.ll_about,R.id.ll_agent_audit, R.id.ll_helper, R.id.ll_commodity_price, R.id.ll_recommend_award,
            R.id.ll_take_goods, R.id.ll_share,R.id.iv_setting,R.id.rl_message})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            //查看资料
            case R.id.ll_my_data:
                AnalyticsEvents.reportEvent(getContext(), AnalyticsEvents.mineAvatar);
                startActivity(new Intent(getContext(), UserDataActivity.class));
                break;
            //设置
            case R.id.iv_setting:
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            //消息
            case R.id.rl_message:
                startActivity(new Intent(getContext(), MessageListActivity.class));
                break;
            //查看资金账户
            case R.id.ll_to_account:
                AnalyticsEvents.reportEvent(getContext(), AnalyticsEvents.mineCashAccount);
                startActivity(new Intent(getContext(), FinanceActivity.class));
                break;
            //推荐奖励
            case R.id.ll_recommend_award: startActivity(new Intent(getContext(), RecommendAwardListActivity.class)); break;
            //保证金
            case R.id.rl_deposit:
                // With no user loaded nothing opens. Users who have paid, and those whose paid
                // amount is exactly 0, go to the deposit check screen. Everyone else, including
                // those with a null amount, goes to DepositActivity with the source "user_data".
                if(LoginBean.getInstance()!=null){
                    if(LoginBean.getInstance().getIs_cash_deposit() != null && LoginBean.getInstance().getIs_cash_deposit() == 1){//已交保证金
                        startActivity(new Intent(getContext(), CheckDepositActivity.class));
                    }else if(LoginBean.getInstance().getCash_deposit() != null && LoginBean.getInstance().getCash_deposit() == 0.00){//保证金免保处理
                        startActivity(new Intent(getContext(), CheckDepositActivity.class));
                    }else {//未交保证金
                        DepositActivity.start(getContext(), "user_data");
                    }
                }

                break;
            //实名认证
            case R.id.ll_number_auth:
                // Passes the label id_remind to presenter.setUserRemind. It then opens
                // verification when no ID number is stored, or the real-data screen when one is.
                Map<String,Object> params = new HashMap<>();
                params.put("label","id_remind");
                presenter.setUserRemind(params);
                if(StringUtil.isNull(LoginBean.getInstance().getId_number()))
                {
                    AnalyticsEvents.reportEvent(getContext(), AnalyticsEvents.userInfoGoToVerify);
                    ApproveNumberDataActivity.start(getContext(),"","user_data");
                } else {
                    AnalyticsEvents.reportEvent(getContext(), AnalyticsEvents.userInfoGoToAuthor);
                    startActivity(new Intent(getContext(), ApproveRealDataActivity.class));
                }
                break;
            //授权证书
            case R.id.rl_authorization:
                AnalyticsEvents.reportEvent(getContext(), AnalyticsEvents.mineAuthorCer);
                // If the author switch is on, this opens the author book. Otherwise, if product
                // authorization is on, it opens the authorization list. In any other case,
                // including a missing SwitchBean, it opens the author book.
                intent = SwitchBean.getInstance()!=null?(!SwitchBean.getInstance().getAuthor().isDisable()?new Intent(getContext(), AuthorBookActivity.class):
                        !SwitchBean.getInstance().getProduct_authorization().isDisable()?new Intent(getContext(), GoodAuthorizationListActivity.class):
                                new Intent(getContext(), AuthorBookActivity.class)):new Intent(getContext(), AuthorBookActivity.class);
                startActivity(intent);
                break;
            //商品调价
            case R.id.ll_commodity_price: startActivity(new Intent(getContext(), GoodsListPriceActivity.class)); break;
            // 领货地址
            case R.id.ll_take_goods:
                AnalyticsEvents.reportEvent(getContext(), AnalyticsEvents.mineReceiveAddress);
                startActivity(new Intent(getContext(), AddressManagerActivity.class));

                break;
            //分享APP
            case R.id.ll_share:
                AnalyticsEvents.reportEvent(getContext(), AnalyticsEvents.mineShareApp);
                // Only asks the presenter for the download URL; no screen is started here.
                presenter.loadDownloadUrl();
                break;
            //代理商审批
            case R.id.ll_agent_audit:
                startActivity(new Intent(getContext(), AgentAuditListActivity.class));
                break;
            //小助手
            case R.id.ll_helper:
                AnalyticsEvents.reportEvent(getContext(), AnalyticsEvents.mineHelp);
                startActivity(new Intent(getContext(), HelperActivity.class));
                break;
            case R.id.ll_about: //关于
                AnalyticsEvents.reportEvent(getContext(), AnalyticsEvents.mineAbout);
                startActivity(new Intent(getContext(), AboutUsActivity.class));
                break;
        }
    }

    /**
     * Posts UserInfoChangedEvent every time, but redraws only for an enabled flag, such as the one
     * updateSwitchVisibility posts for an exempt deposit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SelectionFlag eventMessage) {
        EventBusUtil.post(new UserInfoChangedEvent());
        if(eventMessage.isEnabled()){
            updateUserInfo();
        }
    }

    /**
     * Re-applies row visibility from the current SwitchBean singleton whenever a switch change is
     * announced.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchEvent(SwitchChangeEvent eventMessage) {
        updateSwitchVisibility(SwitchBean.getInstance());
    }

    /**
     * Only an enabled flag makes the presenter reload login data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VisibilityFlag event) {
        if(event.isEnabled()){
            presenter.refreshLoginData();
        }
    }

    //消息数量改变
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageTabNumChangeEvent(MessageTabNumChangeEvent event) {
        updateMessageCount();
    }

    /**
     * Each resume re-applies the switches if they exist, then asks the presenter for fresh login
     * data and user reminders.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(SwitchBean.getInstance()!=null){
            updateSwitchVisibility(SwitchBean.getInstance());
        }
        presenter.refreshLoginData();
        presenter.loadUserRemind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the registration made in loadData, so the destroyed fragment gets no more events.
        EventBus.getDefault().unregister(this);
    }
}
