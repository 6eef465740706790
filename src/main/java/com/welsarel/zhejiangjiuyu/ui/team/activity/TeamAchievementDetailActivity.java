/*
 * Shows one agent's achievement details: profile, personal and team figures, balances, authorized
 * goods and team members. start and startFromWhere pass the agent's uid and an optional
 * "from_where" marker. initViews hands the intent to handleIntent, which stores both values, sets
 * titles and section visibility, and fires presenter requests. The presenter answers through the
 * AchievementContract.View2 callbacks (showUserData, showPersonalData and the rest), which fill
 * the views. Pull-to-refresh repeats the requests through onRefresh. The uid, fromWhere and the
 * two day-type fields are shared by every request and by the click handlers that open the detail
 * screens.
 */
package com.welsarel.zhejiangjiuyu.ui.team.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ajguan.library.EasyRefreshLayout;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BasePagerListActivity;
import com.welsarel.zhejiangjiuyu.base.cache.CacheConfig;
import com.welsarel.zhejiangjiuyu.component2.HomeRefreshHeader;
import com.welsarel.zhejiangjiuyu.enums.AgencyRelationEnum;
import com.welsarel.zhejiangjiuyu.model.bean.AchievementPersonalDataBean;
import com.welsarel.zhejiangjiuyu.model.bean.AchievementTeamDataBean;
import com.welsarel.zhejiangjiuyu.model.bean.AchievementUserBean;
import com.welsarel.zhejiangjiuyu.model.bean.AgentlistBean;
import com.welsarel.zhejiangjiuyu.model.bean.GoodsAuthorizationBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.MonthNewAgencyBean;
import com.welsarel.zhejiangjiuyu.model.bean.PageBean;
import com.welsarel.zhejiangjiuyu.model.bean.SelectBean;
import com.welsarel.zhejiangjiuyu.model.bean.SwitchBean;
import com.welsarel.zhejiangjiuyu.model.bean.TeamHelperBean;
import com.welsarel.zhejiangjiuyu.ui.goodAuthorization.activity.WebViewAuthActivity;
import com.welsarel.zhejiangjiuyu.ui.money.activity.TransferActivity;
import com.welsarel.zhejiangjiuyu.ui.team.adapter.GoodsAuthorizationAdapter;
import com.welsarel.zhejiangjiuyu.ui.team.adapter.TeamAchievementMemberAdapter;
import com.welsarel.zhejiangjiuyu.ui.team.contract.AchievementContract;
import com.welsarel.zhejiangjiuyu.ui.team.presenter.TeamAchievementPresenter;
import com.welsarel.zhejiangjiuyu.util.AnalyticsEvents;
import com.welsarel.zhejiangjiuyu.util.DateUtil;
import com.welsarel.zhejiangjiuyu.util.DensityUtils;
import com.welsarel.zhejiangjiuyu.util.ColorUtil;
import com.welsarel.zhejiangjiuyu.util.ImageLoaderUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.widget.BlankPopupWindow;
import com.welsarel.zhejiangjiuyu.widget.CircleImageView;
import com.welsarel.zhejiangjiuyu.widget.dialog.CommonDialog;
import com.welsarel.zhejiangjiuyu.widget.webView.MaxHeighWebView;
import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Desc 团队业绩详情页面
 */

public class TeamAchievementDetailActivity extends BasePagerListActivity<TeamAchievementPresenter> implements AchievementContract.View2 {

    /**
     * Profile from the most recent showUserData call; null until the first profile response
     * arrives. userHeadClik checks it before navigating, and the goods screens and superior
     * navigation read its puid.
     */
    AchievementUserBean achievementUser;

    /**
     * Day filter for personal figures; -1 means no filter, so requestPersonalAchievement leaves
     * out the "day" parameter. It is set from the server's preselected option or from the picker,
     * and it is also forwarded as the "day" extra when opening TeamAchievementActivity.
     */
    int personalDayType = -1;

    /**
     * Day filter for team figures, with the same -1 meaning as personalDayType; it is sent by
     * requestTeamAchievement and forwarded by onRetailAreaClick.
     */
    int teamDayType = -1;

    /**
     * Help dialog for personal figures, built on first use and reused afterwards; its title and
     * HTML content are applied only when it is built.
     */
    CommonDialog helpDialog;

    /**
     * Help dialog for team figures, with the same build-once behaviour as helpDialog.
     */
    CommonDialog teamHelpDialog;

    /**
     * Empty placeholder that showGoodsAuthorization shows when the authorization list is empty or
     * null.
     */
    @BindView(R.id.im_empty)
    View imEmpty;

    /**
     * Either "from_same_level" or absent. The marker switches the screen into same-level mode,
     * which hides team sections and requests same-level data instead.
     */
    private String fromWhere;

    /**
     * Rebuilt on every showGoodsAuthorization call from the latest page data.
     */
    GoodsAuthorizationAdapter goodsAuthorizationAdapter;

    @BindView(R.id.tv_authorization_list_label)
    TextView tvAuthorizationListLabel;
    @BindView(R.id.tv_forbidden)
    TextView tvForbidden;
    @BindView(R.id.rl_goods_authorization)
    RecyclerView rlGoodsAuthorization;
    @BindView(R.id.btn_see_all_authorization)
    TextView btnSeeAllAuthorization;
    /**
     * Made visible by showGoodsAuthorization when more than five authorized goods are returned,
     * together with the "see all" button.
     */
    @BindView(R.id.layout_actionbar_back_iv)
    ImageView iv_right;
    @BindView(R.id.tv_is_my_authorization_goods)
    TextView tvIsMyAuthorizationGoods;
    @BindView(R.id.tv_same_level_stock_data)
    TextView tvSameLevelStockData;
    @BindView(R.id.tv_same_level_move)
    TextView tvSameLevelMove;
    @BindView(R.id.tv_same_level_retail)
    TextView tvSameLevelRetail;
    @BindView(R.id.tv_same_level_pick_self)
    TextView tvSameLevelPickSelf;
    @BindView(R.id.tv_develop_agency)
    TextView tvDevelopAgency;
    @BindView(R.id.iv_same_level_stock_data)
    ImageView ivSameLevelStockData;
    @BindView(R.id.iv_same_level_move)
    ImageView ivSameLevelMove;
    @BindView(R.id.iv_same_level_retail)
    ImageView ivSameLevelRetail;
    @BindView(R.id.iv_same_level_pick_self)
    ImageView ivSameLevelPickSelf;

    /**
     * Hidden in same-level mode by handleIntent.
     */
    @BindView(R.id.ll_suphide_upanel)
    LinearLayout llNearAgency;
    @BindView(R.id.ll_person_achievement)
    LinearLayout llPersonAchievement;
    @BindView(R.id.ll_team_achievement)
    LinearLayout llTeamAchievement;
    @BindView(R.id.ll_team_list)
    LinearLayout llTeamList;
    /**
     * Shown only in same-level mode; showPersonalData fills its four figures in that mode.
     */
    @BindView(R.id.ll_same_level_achievement)
    LinearLayout llSameLevelAchievement;
    /**
     * Visibility is controlled only by showNewAgency, which depends on the returned count.
     */
    @BindView(R.id.ll_same_level_new_agency)
    LinearLayout llSameLevelNewAgency;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.ll_authorization_goods)
    LinearLayout llAuthorizationGoods;
    /**
     * Shown only when the account_deposit switch is enabled and the screen is not in same-level
     * mode.
     */
    @BindView(R.id.ll_team_money_all)
    LinearLayout llTeamMoneyAll;
    @BindView(R.id.ll_title_view)
    LinearLayout llTitleView;
    @BindView(R.id.ll_team_detail_content)
    LinearLayout llTeamDetailContent;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.iv_empty_pic)
    ImageView ivEmptyPic;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_person_money)
    TextView tvPersonMoney;
    @BindView(R.id.tv_goods_money)
    TextView tvGoodsMoney;
    @BindView(R.id.tv_in_money)
    TextView tvInMoney;
    @BindView(R.id.tv_out_money)
    TextView tvOutMoney;
    @BindView(R.id.tv_to_goods_money)
    TextView tvToGoodsMoney;
    @BindView(R.id.tv_team_upgrade_count)
    TextView tvTeamUpgradeCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_achievemen_detail;
    }

    @Override
    protected void initViews() {
        // Compares two colour resources. When the theme colour differs from the default, the
        // achievement icons are swapped for their recoloured variants before any data loads.
        if (getResources().getColor(R.color.theme_bg_blue) != getResources().getColor(R.color.default_theme_color)){
            ivAchieveRetail.setImageDrawable(getResources().getDrawable(R.drawable.icon_bianse_team_lingshou));
            ivAchievePickSelf.setImageDrawable(getResources().getDrawable(R.drawable.icon_bianse_team_tihuo));
            ivAchieveNewAgency.setImageDrawable(getResources().getDrawable(R.drawable.icon_bianse_team_xinzeng));
            ivAchieveUpgrade.setImageDrawable(getResources().getDrawable(R.drawable.icon_bianse_team_shengji));
            ivSameLevelStockData.setImageDrawable(getResources().getDrawable(R.drawable.icon_bianse_team_jinhuo));
            ivSameLevelMove.setImageDrawable(getResources().getDrawable(R.drawable.icon_bianse_team_yicang));
            ivSameLevelRetail.setImageDrawable(getResources().getDrawable(R.drawable.icon_bianse_team_lingshou));
            ivSameLevelPickSelf.setImageDrawable(getResources().getDrawable(R.drawable.icon_bianse_team_tihuo));
        }
        // Reads uid and fromWhere and starts every initial request; the request methods depend on
        // the values stored here.
        handleIntent(getIntent());
    }

    /**
     * Bound through ButterKnife; it closes the screen without any state handling.
     */
    @OnClick
    public void backHandle() {
        finish();
    }

    /**
     * Opens the screen in full mode. No "from_where" extra is set, so fromWhere stays null.
     */
    public static void start(Context context, long uid) {
        Intent intent = new Intent(context, TeamAchievementDetailActivity.class);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    /**
     * Opens the screen with a mode marker. Passing "from_same_level" hides the team sections and
     * switches to same-level requests.
     */
    public static void startFromWhere(Context context, long uid, String fromWhere) {
        Intent intent = new Intent(context, TeamAchievementDetailActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("from_where", fromWhere);
        context.startActivity(intent);
    }

    /**
     * Agent shown on this screen, read once in handleIntent. It is sent as "uid" in every request
     * and every navigation intent.
     */
    long uid;

    @Override
    protected void setupComponent() {
        // Injects the presenter and other dependencies. The request methods call presenter, so
        // this must have run before handleIntent.
        createActivityComponent().inject(this);
    }

    /**
     * Repeats the initial request set without loading dialogs: three requests in same-level mode,
     * four otherwise. The authorization goods list is not requested here; showUserData re-requests
     * it when the profile arrives.
     */
    @Override
    protected void onRefresh() {
        if ("from_same_level".equals(fromWhere)) {
            requestPersonalStock(false);
            requestPersonalAchievement(false);
            requestSameLevelData();
        } else {
            requestPersonalStock(false);
            requestPersonalAchievement(false);
            requestTeamAchievement(false);
            requestMonthNewAgency(false);
        }
    }

    /**
     * Left empty, so the base class's load-more gesture fetches nothing on this screen.
     */
    @Override
    protected void onLoadMore() {
    }

    /**
     * Fills the profile header, balances and transfer button from the user bean. A null bean
     * leaves every view unchanged.
     */
    @Override
    public void showUserData(AchievementUserBean achievementUser) {
        if (achievementUser != null) {
            // Requests authorized goods only when the product_authorization switch is enabled. The
            // request is skipped when the viewed uid is the logged-in user and that user is an
            // agent, which mirrors the rule handleIntent uses to hide llAuthorizationGoods.
            if (SwitchBean.getInstance() != null) {
                if (!SwitchBean.getInstance().getProduct_authorization().isDisable()) {
                    if (uid == LoginBean.getInstance().getUid() && LoginBean.getInstance().getIs_agent() == 1) {

                    } else {
                        requestAuthorizationGoods(false);
                    }
                }
            }
            mLocationArea.setVisibility(View.VISIBLE);
            mAgencyLevelArea.setVisibility(View.VISIBLE);
            this.achievementUser = achievementUser;
            // The logged-in user's superior id is compared with the viewed user's superior id to
            // choose the hint text. Sharing a superior gives the "my" wording; same-level mode
            // always uses the upper wording.
            long puid = LoginBean.getInstance().getPuid();
            // A puid of 0 means the viewed user has no superior, so the superior block is hidden.
            if (this.achievementUser.getPuid() == 0L) {
                mHeadArea.setVisibility(View.GONE);
            } else {
                mHeadArea.setVisibility(View.VISIBLE);
            }
            if ("from_same_level".equals(fromWhere)) {
                upperHint.setText(this.getString(R.string.team_achievement_detail_upper_str));
            } else if (puid == this.achievementUser.getPuid()) {
                upperHint.setText(this.getString(R.string.team_achievement_detail_my_str));
            } else {
                upperHint.setText(this.getString(R.string.team_achievement_detail_upper_str));
            }

            // Falls back to the nickname when the real name is null or empty.
            if (achievementUser.getName() != null && achievementUser.getName().length() > 0) {
                mUserName.setText(achievementUser.getName());
            } else {
                mUserName.setText(achievementUser.getNickname());
            }

            // A total of 0 hides the member count. Otherwise the number is formatted into the
            // string resource, for example 12 becomes "12" in the placeholder.
            if (achievementUser.getTotal_num() == 0) {
                mTeamMemberCount.setVisibility(View.GONE);
            } else {
                mTeamMemberCount.setVisibility(View.VISIBLE);
                String str = this.getString(R.string.team_achievement_detail_new_agency_count);
                str = String.format(str, "" + achievementUser.getTotal_num());
                mTeamMemberCount.setText(str);
            }

            ivSex.setVisibility(View.VISIBLE);
            if (1 == achievementUser.getSex()) {
                ivSex.setImageDrawable(this.getResources().getDrawable(R.drawable.icon_sex_man));
            } else if (2 == achievementUser.getSex()) {
                ivSex.setImageDrawable(this.getResources().getDrawable(R.drawable.icon_sex_girl));
            } else {
                ivSex.setVisibility(View.GONE);
            }

            String province = achievementUser.getProvince();
            String city = achievementUser.getCity();
            if (province != null && province.trim().length() > 0 && city != null && city.trim().length() > 0) {
                mLocationArea.setVisibility(View.VISIBLE);
                mLocation.setText(province + city);
            } else {
                mLocationArea.setVisibility(View.GONE);
            }
            // The level text is replaced only when the group is non-blank; otherwise the previous
            // text stays.
            if (achievementUser.getGroup() != null && achievementUser.getGroup().trim().length() > 0) {
                mAgencyLevel.setText(achievementUser.getGroup());
            }

            String str = this.getString(R.string.team_achievement_detail_last_login_time_str);
            // A null last-login time is turned into an empty string before DateUtil converts it to
            // relative wording.
            str = String.format(str, DateUtil.getRelativeTime(StringUtil.nullToEmpty(achievementUser.getLast_login_time())));
            mLastLoginTime.setText(str);

            str = this.getString(R.string.team_achievement_detail_sum_stock_value);
            str = String.format(str, StringUtil.nullToEmpty("" + achievementUser.getStock()));
            mSumStock.setText(str);

            if (!StringUtil.isNull(achievementUser.getAvatar())) {
                ImageLoaderUtil.loadTranslucentImage(this, achievementUser.getAvatar(), mUserHead);
            }
            mUpperUserName.setText(achievementUser.getSuperiorShowName());
            if (!StringUtil.isNull(achievementUser.getSuperior_avatar())) {
                ImageLoaderUtil.loadTranslucentImage(this, achievementUser.getSuperior_avatar(), mUpperUserHead);
            }
            // A disabled superior gets a grayscale avatar and the forbidden suffix in theme red.
            // The span starts at the end of the name, so only the suffix is coloured: a
            // 2-character name with a 3-character suffix is coloured from index 2 to 5.
            if (achievementUser.getSuperior_status() == CacheConfig.NONE_MODE) {
                ColorUtil.setGrayscale(mUpperUserHead);
                String superiorShowName = achievementUser.getSuperiorShowName();
                String showName = superiorShowName + getString(R.string.forbidden_str);
                SpannableString spanString = new SpannableString(showName);
                spanString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.theme_red)), superiorShowName.length(), showName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mUpperUserName.setText(spanString);
            } else {
                // Clears any grayscale left from an earlier refresh in which the superior was
                // disabled.
                mUpperUserHead.setColorFilter(null);
            }

            // A disabled viewed user gets the forbidden background, white location text and
            // grayscale icons. The else branch resets every one of these views, so a refresh that
            // changes the status fully reverts the look.
            if (achievementUser.getStatus() == CacheConfig.NONE_MODE) {
                llTitleView.setBackgroundColor(getResources().getColor(R.color.forbidden_bg));
                llTeamDetailContent.setBackgroundColor(getResources().getColor(R.color.forbidden_bg));
                mLocationArea.setBackground(getResources().getDrawable(R.drawable.shape_forbidden_bg));
                mEasyRefreshLayout.setBackground(getResources().getDrawable(R.color.forbidden_bg));
                mLocation.setTextColor(getResources().getColor(R.color.white));
                ColorUtil.setGrayscale(ivSex);
                ColorUtil.setGrayscale(mUserHead);
                tvForbidden.setVisibility(View.VISIBLE);
            } else {
                llTeamDetailContent.setBackgroundColor(getResources().getColor(R.color.theme_bg_blue));
                llTitleView.setBackgroundColor(getResources().getColor(R.color.theme_bg_blue));
                mLocationArea.setBackground(getResources().getDrawable(R.drawable.achievement_detail_place_bg));
                mLocation.setTextColor(getResources().getColor(R.color.label_text));
                mEasyRefreshLayout.setBackground(getResources().getDrawable(R.color.theme_bg_blue));
                ivSex.setColorFilter(null);
                mUserHead.setColorFilter(null);
                tvForbidden.setVisibility(View.INVISIBLE);
            }
            // The pattern groups thousands and always shows two decimals, so "1234.5" is displayed
            // as "1,234.50" and "0.5" as "0.50".
            DecimalFormat df = new DecimalFormat(",##0.00");

            // Null or empty amounts show "0.00" instead of being parsed.
            if (!StringUtil.isNull(achievementUser.getMoney())) {
                tvPersonMoney.setText(df.format(Double.parseDouble(achievementUser.getMoney())));
            } else {
                tvPersonMoney.setText("0.00");
            }
            if (!StringUtil.isNull(achievementUser.getFreezing_amount())) {
                tvGoodsMoney.setText(df.format(Double.parseDouble(achievementUser.getFreezing_amount())));
            } else {
                tvGoodsMoney.setText("0.00");
            }

            // The transfer button is hidden when nobody is logged in or the user is viewing
            // themselves. It appears only when the logged-in user is the viewed user's direct
            // superior, both have is_transfer equal to 1, and the viewed user's status is 1.
            if (LoginBean.getInstance() == null || StringUtil.isNull(LoginBean.getInstance().getUid()) || LoginBean.getInstance().getUid() == uid) {
                tvToGoodsMoney.setVisibility(View.GONE);
            } else if (LoginBean.getInstance().getUid() == this.achievementUser.getPuid() &&
                    1 == LoginBean.getInstance().getIs_transfer() &&
                    1 == this.achievementUser.getIs_transfer() &&
                    this.achievementUser.getStatus() == 1) {
                tvToGoodsMoney.setVisibility(View.VISIBLE);
                // Copies the viewed user's avatar, names, group, sex and uid into an
                // AgentlistBean, the type TransferActivity.start takes. The uid is narrowed to int
                // in the process.
                tvToGoodsMoney.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AgentlistBean agentlistBean = new AgentlistBean();
                        agentlistBean.setAvatar(TeamAchievementDetailActivity.this.achievementUser.getAvatar());
                        agentlistBean.setName(TeamAchievementDetailActivity.this.achievementUser.getName());
                        agentlistBean.setNickname(TeamAchievementDetailActivity.this.achievementUser.getNickname());
                        agentlistBean.setGroup(TeamAchievementDetailActivity.this.achievementUser.getGroup());
                        agentlistBean.setSex(TeamAchievementDetailActivity.this.achievementUser.getSex());
                        agentlistBean.setUid((int) TeamAchievementDetailActivity.this.achievementUser.getUid());
                        TransferActivity.start(TeamAchievementDetailActivity.this, agentlistBean);
                    }
                });
            } else {
                tvToGoodsMoney.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the personal figures, the new-agency avatars and the purchase and sales totals. The
     * help icon appears only when the response carries help content.
     */
    @Override
    public void showPersonalData(AchievementPersonalDataBean personalDataBean) {
        TeamHelperBean helper = personalDataBean.getHelp();
        if (helper != null) {
            mIvAchieveHelper.setVisibility(View.VISIBLE);
            mIvAchieveHelper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showHelpDialog(helper.getContent(), helper.getTitle(), 0);
                }
            });
        } else {
            mIvAchieveHelper.setVisibility(View.GONE);
        }
        // The picker options are copied only while personalSelectList is still empty, so later
        // refreshes neither duplicate them nor override the user's choice. If several options are
        // flagged selected, the last one sets the label and personalDayType.
        if (personalDataBean.getSelect_data() != null && personalDataBean.getSelect_data().size() > 0 && personalSelectList.size() == 0) {
            personalSelectList.addAll(personalDataBean.getSelect_data());
            for (SelectBean selectBean : personalDataBean.getSelect_data()) {
                if (1 == selectBean.getSelected()) {
                    mPersonalDaySelect.setText(selectBean.getTitle());
                    personalDayType = selectBean.getType();
                }
            }
        }
        // In full mode the figures go to the personal panel; in same-level mode the same four
        // values go to the same-level panel instead.
        if (StringUtil.isNull(fromWhere) || !fromWhere.equals("from_same_level")) {
            mStockData.setText("" + personalDataBean.getStock());
            mMoveStockData.setText("" + personalDataBean.getShift());
            mRetailData.setText("" + personalDataBean.getCustomer());
            mSelfGetData.setText("" + personalDataBean.getSince());

            // Clears avatars from a previous response before any are added again.
            mNewAgencyUserArea.removeAllViews();
            if (personalDataBean.getAgent() > 0) {
                String str = this.getString(R.string.team_achievement_detail_new_agency_count);
                str = String.format(str, "" + personalDataBean.getAgent());
                mNewAgencyCount.setText(str);

                // setCompoundDrawables uses the drawable's bounds, so the bounds are set to its
                // intrinsic minimum size first.
                Drawable drawable = getResources().getDrawable(R.drawable.icon_more_grey);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mNewAgencyCount.setCompoundDrawables(null, null, drawable, null);
                if (personalDataBean.getSubuser() != null && personalDataBean.getSubuser().size() > 0) {
                    // With more than two subusers, the counter lets indexes 0 through 3 pass, so
                    // at most four avatars are shown: six subusers give four heads. With one or
                    // two subusers, every one is shown.
                    if (personalDataBean.getSubuser().size() > 2) {
                        mNewAgencyUserArea.removeAllViews();
                        int i = 0;
                        for (AchievementPersonalDataBean.SubuserBean subuserBean : personalDataBean.getSubuser()) {
                            if (i <= 3) {
                                View itemView = LayoutInflater.from(activity).inflate(R.layout.layout_personal_achievement_new_agency_head, null);
                                ImageView headImage = (ImageView) itemView.findViewById(R.id.user_head);
                                ImageLoaderUtil.loadBlurredImageSized(this, subuserBean.getAvatar(), headImage, 1, getResources().getColor(R.color.white));
                                mNewAgencyUserArea.addView(itemView);
                                i++;
                            } else {
                                break;
                            }
                        }
                    } else {
                        mNewAgencyUserArea.removeAllViews();
                        for (AchievementPersonalDataBean.SubuserBean subuserBean : personalDataBean.getSubuser()) {
                            View itemView = LayoutInflater.from(activity).inflate(R.layout.layout_personal_achievement_new_agency_head, null);
                            ImageView headImage = (ImageView) itemView.findViewById(R.id.user_head);
                            ImageLoaderUtil.loadBlurredImageSized(this, subuserBean.getAvatar(), headImage, 1, getResources().getColor(R.color.white));
                            mNewAgencyUserArea.addView(itemView);
                        }
                    }
                }
            } else {
                mNewAgencyCount.setText(this.getString(R.string.agency_empty_tips));
            }
        } else {
            tvSameLevelStockData.setText("" + personalDataBean.getStock());
            tvSameLevelMove.setText("" + personalDataBean.getShift());
            tvSameLevelRetail.setText("" + personalDataBean.getCustomer());
            tvSameLevelPickSelf.setText("" + personalDataBean.getSince());
        }

        // Purchase and sales use the same grouped two-decimal pattern; a null or empty value shows
        // "0.0".
        DecimalFormat df = new DecimalFormat(",##0.00");
        if (!StringUtil.isNull(personalDataBean.getPurchase())) {
            tvInMoney.setText(df.format(Double.parseDouble(personalDataBean.getPurchase())));
        } else {
            tvInMoney.setText("0.0");
        }

        if (!StringUtil.isNull(personalDataBean.getSales_volume())) {
            tvOutMoney.setText(df.format(Double.parseDouble(personalDataBean.getSales_volume())));
        } else {
            tvOutMoney.setText("0.0");
        }
    }

    /**
     * Fills the team figures and help icon. It follows the same once-only rule for the team picker
     * options as showPersonalData.
     */
    @Override
    public void showTeamData(AchievementTeamDataBean teamDataBean) {
        mTeamRetailData.setText("" + teamDataBean.getCustomer());
        mTeamSelfGetData.setText("" + teamDataBean.getSince());
        mTeamNewAgencyCount.setText("" + teamDataBean.getAgent());
        tvTeamUpgradeCount.setText("" + teamDataBean.getUpgrade());

        TeamHelperBean helper = teamDataBean.getHelp();
        if (helper != null) {
            mIvTeamAchieveHelper.setVisibility(View.VISIBLE);
            mIvTeamAchieveHelper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showHelpDialog(helper.getContent(), helper.getTitle(), 1);
                }
            });
        } else {
            mIvTeamAchieveHelper.setVisibility(View.GONE);
        }


        // Copied only while teamSelectList is empty, so the first response carrying options
        // defines the picker and its preselected teamDayType.
        if (teamDataBean.getSelect_data() != null && teamDataBean.getSelect_data().size() > 0 && teamSelectList.size() == 0) {
            teamSelectList.addAll(teamDataBean.getSelect_data());
            for (SelectBean selectBean : teamDataBean.getSelect_data()) {
                if (1 == selectBean.getSelected()) {
                    mTeamDaySelect.setText(selectBean.getTitle());
                    teamDayType = selectBean.getType();
                }
            }
        }
    }

    /**
     * Shows the same-level new-agency line only for a non-null bean with a positive count; a null
     * text is shown as empty.
     */
    @Override
    public void showNewAgency(MonthNewAgencyBean monthNewAgencyBean) {
        if (monthNewAgencyBean != null) {
            if (monthNewAgencyBean.getNumber() <= 0) {
                llSameLevelNewAgency.setVisibility(View.GONE);
            } else {
                llSameLevelNewAgency.setVisibility(View.VISIBLE);
                tvDevelopAgency.setText(StringUtil.nullToEmpty(monthNewAgencyBean.getStr()));
            }
        } else {
            llSameLevelNewAgency.setVisibility(View.GONE);
        }
    }

    /**
     * Options for the two day pickers. Each picker returns an index into its list, and the chosen
     * entry's type becomes the day filter.
     */
    List<SelectBean> personalSelectList = new ArrayList<>();
    List<SelectBean> teamSelectList = new ArrayList<>();


    private final int personalTabIndex = 0;

    private final int teamTabIndex = 1;

    /**
     * Shows the authorization list or the empty placeholder. The empty image and tip are reset on
     * every call before the data decides which one is visible.
     */
    @Override
    public void showGoodsAuthorization(PageBean<GoodsAuthorizationBean> page) {
        goodsAuthorizationList = page.getData();
        ivEmptyPic.setImageResource(R.drawable.icon_team_no_person);
        tvTips.setText(this.getString(R.string.item_empty_tips));
        if (goodsAuthorizationList != null && goodsAuthorizationList.size() > 0) {
            tvAuthorizationListLabel.setVisibility(View.VISIBLE);
            // The label reads authorized count over total, so author_num 3 and total 8 give
            // "已授权3/8".
            tvAuthorizationListLabel.setText("已授权" + page.getAuthor_num() + "/" + page.getTotal());
            rlGoodsAuthorization.setVisibility(View.VISIBLE);
            imEmpty.setVisibility(View.GONE);

            // The requests ask for six items per page. The adapter receives 5, the superior's id
            // and the viewed uid, and more than five items reveal the "see all" entry. For
            // example, six returned items show the button and five do not.
            goodsAuthorizationAdapter = new GoodsAuthorizationAdapter(R.layout.item_team_authorization_goods, goodsAuthorizationList, 5, achievementUser.getPuid(), uid);
            if (goodsAuthorizationList.size() > 5) {
                iv_right.setVisibility(View.VISIBLE);
                btnSeeAllAuthorization.setVisibility(View.VISIBLE);
                // Opens the full authorization list for the viewed uid and its superior.
                btnSeeAllAuthorization.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(TeamAchievementDetailActivity.this, TeamAuthorizationGoodListActivity.class);
                        intent.putExtra("uid", uid);
                        intent.putExtra("puid", achievementUser.getPuid());
                        startActivity(intent);
                    }
                });
            }

            rlGoodsAuthorization.setLayoutManager(new LinearLayoutManager(this));
            rlGoodsAuthorization.setAdapter(goodsAuthorizationAdapter);
            goodsAuthorizationAdapter.setNewData(goodsAuthorizationList);
            // Only the authorize button inside a row is handled. It opens WebViewAuthActivity for
            // that row's item id with request code 1001, and a successful return triggers a reload
            // in onActivityResult.
            goodsAuthorizationAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.btn_to_authorization:
                            Intent intent = new Intent(TeamAchievementDetailActivity.this, WebViewAuthActivity.class);
                            intent.putExtra("itemId", goodsAuthorizationList.get(position).getId());
                            intent.putExtra("uid", (int) uid);
                            startActivityForResult(intent, 1001);
                            break;
                    }
                }
            });
        } else {
            // An empty or null page hides the label and list and shows the placeholder; the "see
            // all" views are not touched here.
            tvAuthorizationListLabel.setVisibility(View.GONE);
            rlGoodsAuthorization.setVisibility(View.GONE);
            imEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Page number comes from the base class's getNextPage, and size 6 is what lets
     * showGoodsAuthorization detect more than five items.
     */
    private void requestAuthorizationGoods(boolean showDialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("page", getNextPage());
        params.put("size", 6);
        presenter.loadCertificateAuthorList(params, showDialog);
    }

    /**
     * Latest authorization page; toAllAuthorizationGoodsActivity and the row click handler read
     * it.
     */
    List<GoodsAuthorizationBean> goodsAuthorizationList;

    /**
     * Reloads the authorization list only when the authorization web page returns RESULT_OK for
     * request code 1001; other results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1001) {
            requestAuthorizationGoods(false);
        }
    }

    /**
     * Asks the presenter for the user's data through loadTeamUserAchievement, keyed only by uid.
     */
    private void requestPersonalStock(boolean showDialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        presenter.loadTeamUserAchievement(params, showDialog);
    }

    /**
     * Sends "day" only after a filter is known. The first load sends just uid; after the user
     * picks an option of type 7, it sends day=7 as well.
     */
    private void requestPersonalAchievement(boolean showDialog) {
        Map<String, Object> params = new HashMap<>();
        if (-1 != personalDayType) {
            params.put("day", personalDayType);
        }
        params.put("uid", uid);
        presenter.loadPersonalAchievement(params, showDialog);
    }

    /**
     * Same day-parameter rule as requestPersonalAchievement, but for team figures.
     */
    private void requestTeamAchievement(boolean showDialog) {
        Map<String, Object> params = new HashMap<>();
        if (-1 != teamDayType) {
            params.put("day", teamDayType);
        }
        params.put("uid", uid);
        presenter.loadTeamAchievement(params, showDialog);
    }

    /**
     * Loads the agency data for uid through the presenter's loadAgencyList.
     */
    private void requestMonthNewAgency(boolean showDialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        presenter.loadAgencyList(params, showDialog);
    }

    /**
     * Always runs without a loading dialog, even on the first load in same-level mode.
     */
    private void requestSameLevelData() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        presenter.loadNewAgencyCount(params, false);
    }

    /**
     * Type 0 uses the personal dialog and type 1 the team dialog; any other type shows nothing.
     * Each dialog is built only once, so later help text is not applied. Content is loaded as HTML
     * with a null base URL into a WebView capped at 300dp. Setting a WebViewClient keeps link
     * navigation inside the WebView.
     */
    private void showHelpDialog(String helpContent, String title, int type) {
        switch (type) {
            case 0:
                if (helpDialog == null) {
                    helpDialog = new CommonDialog(activity, R.layout.dialog_team_ranking_explain);
                    helpDialog.setViewClickListener(R.id.iv_team_ranking_explain_close, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            helpDialog.dismiss();
                        }
                    });
                    ((TextView) helpDialog.getView(R.id.tv_team_ranking_explain_title)).setText(title);
                    MaxHeighWebView wvContent = ((MaxHeighWebView) helpDialog.getView(R.id.wv_team_ranking_explain));
                    wvContent.setWebViewClient(new WebViewClient());
                    wvContent.setMaxHeight(DensityUtils.dp2px(this, 300.0F));
                    wvContent.loadDataWithBaseURL(null, helpContent, "text/html", "utf-8", null);
                    // Only the personal dialog switches the WebView to single-column layout.
                    wvContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                }
                helpDialog.show();
                break;
            case 1:
                if (teamHelpDialog == null) {
                    teamHelpDialog = new CommonDialog(activity, R.layout.dialog_team_ranking_explain);
                    teamHelpDialog.setViewClickListener(R.id.iv_team_ranking_explain_close, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            teamHelpDialog.dismiss();
                        }
                    });
                    ((TextView) teamHelpDialog.getView(R.id.tv_team_ranking_explain_title)).setText(title);
                    MaxHeighWebView wvContent = ((MaxHeighWebView) teamHelpDialog.getView(R.id.wv_team_ranking_explain));
                    wvContent.setWebViewClient(new WebViewClient());
                    wvContent.setMaxHeight(DensityUtils.dp2px(this, 300.0F));
                    wvContent.loadDataWithBaseURL(null, helpContent, "text/html", "utf-8", null);
                }
                teamHelpDialog.show();
                break;
        }
    }

    /**
     * Opens the other-data screen only after the profile has loaded.
     */
    @OnClick
    public void userHeadClik() {
        if (achievementUser != null) {
            TeamOtherDataDetailActivity.start(this, uid);
        }
    }

    @OnClick
    public void personalDaySelectHandle() {
        showPersonalDaySelector();
    }

    @OnClick
    public void teamDaySelectHandle() {
        showTeamDaySelector();
    }

    /**
     * Built on first use with personalSelectList and reused afterwards.
     */
    OptionsPickerView personalDaySelector;

    OptionsPickerView teamDaySelector;


    /**
     * Does nothing until the first personal response has supplied options. The shrink arrow is
     * shown while the picker is open; picking an option or dismissing restores the open arrow. A
     * pick stores the option's type and reloads personal figures with a loading dialog.
     */
    private void showPersonalDaySelector() {
        if (personalSelectList != null && personalSelectList.size() > 0) {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_mark_shrink);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mPersonalDaySelect.setCompoundDrawables(null, null, drawable, null);
            if (personalDaySelector == null) {
                personalDaySelector = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        Drawable drawable = getResources().getDrawable(R.drawable.icon_mark_open);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        mPersonalDaySelect.setCompoundDrawables(null, null, drawable, null);
                        SelectBean selectBean = personalSelectList.get(options1);
                        mPersonalDaySelect.setText(selectBean.getTitle());
                        personalDayType = selectBean.getType();
                        requestPersonalAchievement(true);
                    }
                }).setDividerColor(0xFF000000).setTextColorOut(getResources().getColor(R.color.text_8c)).setDividerColor(getResources().getColor(R.color.text_d8))
                        .setTextColorCenter(0xFF000000).setContentTextSize(16).build();
                personalDaySelector.setPicker(personalSelectList);
                personalDaySelector.setOnDismissListener(new com.bigkoo.pickerview.listener.OnDismissListener() {
                    @Override
                    public void onDismiss(Object o) {
                        Drawable drawable = getResources().getDrawable(R.drawable.icon_mark_open);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        mPersonalDaySelect.setCompoundDrawables(null, null, drawable, null);
                    }
                });
            }
            personalDaySelector.show();
        }
    }

    /**
     * Team counterpart of showPersonalDaySelector: it uses teamSelectList and teamDayType and
     * reloads only the team figures.
     */
    private void showTeamDaySelector() {
        if (teamSelectList != null && teamSelectList.size() > 0) {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_mark_shrink);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTeamDaySelect.setCompoundDrawables(null, null, drawable, null);
            if (teamDaySelector == null) {
                teamDaySelector = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        Drawable drawable = getResources().getDrawable(R.drawable.icon_mark_open);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        mTeamDaySelect.setCompoundDrawables(null, null, drawable, null);
                        SelectBean selectBean = teamSelectList.get(options1);
                        mTeamDaySelect.setText(selectBean.getTitle());
                        teamDayType = selectBean.getType();
                        requestTeamAchievement(true);
                    }
                }).setDividerColor(0xFF000000).setTextColorOut(getResources().getColor(R.color.text_8c)).setDividerColor(getResources().getColor(R.color.text_d8))
                        .setTextColorCenter(0xFF000000).setContentTextSize(16).build();
                teamDaySelector.setPicker(teamSelectList);
                teamDaySelector.setOnDismissListener(new com.bigkoo.pickerview.listener.OnDismissListener() {
                    @Override
                    public void onDismiss(Object o) {
                        Drawable drawable = getResources().getDrawable(R.drawable.icon_mark_open);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        mTeamDaySelect.setCompoundDrawables(null, null, drawable, null);
                    }
                });
            }
            teamDaySelector.show();
        }
    }


    /**
     * Registered as the refresh layout in handleIntent, and its background follows the viewed
     * user's status in showUserData.
     */
    @BindView(R.id.layout_refresh_head)
    EasyRefreshLayout mEasyRefreshLayout;

    @BindView(R.id.layout_achievement_detail_user_head)
    CircleImageView mUserHead;
    @BindView(R.id.layout_achievement_detail_user_name)
    TextView mUserName;
    @BindView(R.id.tv_achievement_detail_team_member_count)
    TextView mTeamMemberCount;
    @BindView(R.id.layout_achievement_detail_last_login_time)
    TextView mLastLoginTime;
    @BindView(R.id.tv_achievement_detail_sum_stock_value)
    TextView mSumStock;
    @BindView(R.id.layout_achievement_detail_upper_user_head)
    CircleImageView mUpperUserHead;
    @BindView(R.id.layout_achievement_detail_upper_user_name)
    TextView mUpperUserName;
    @BindView(R.id.tv_achievement_detail_sum_stock_label)
    TextView mStockData;
    @BindView(R.id.tv_achievement_detail_move_stock_label)
    TextView mMoveStockData;
    @BindView(R.id.tv_achievement_detail_retail_label)
    TextView mRetailData;
    @BindView(R.id.tv_achievement_detail_self_get_label)
    TextView mSelfGetData;
    @BindView(R.id.layout_achievement_detail_team_new_agency_count)
    TextView mNewAgencyCount;
    @BindView(R.id.layout_achievement_detail_team_new_agency_user_area)
    LinearLayout mNewAgencyUserArea;
    @BindView(R.id.tv_achievement_detail_team_retail_label)
    TextView mTeamRetailData;
    @BindView(R.id.tv_achievement_detail_team_self_get_label)
    TextView mTeamSelfGetData;
    @BindView(R.id.tv_achievement_detail_team_new_agency_count)
    TextView mTeamNewAgencyCount;
    @BindView(R.id.tv_personal_achievement_day_select)
    TextView mPersonalDaySelect;
    @BindView(R.id.tv_team_achievement_day_select)
    TextView mTeamDaySelect;
    @BindView(R.id.rv_team_achievement_detail_team_member_area)
    RecyclerView mTeamMemberRecyclerview;
    @BindView(R.id.tv_teammember_location)
    TextView mLocation;
    @BindView(R.id.ll_location_area)
    LinearLayout mLocationArea;
    @BindView(R.id.tv_teammember_agency_level)
    TextView mAgencyLevel;
    @BindView(R.id.ll_teammember_agency_area)
    LinearLayout mAgencyLevelArea;
    @BindView(R.id.im_iv_achieve_helper)
    ImageView mIvAchieveHelper;
    @BindView(R.id.im_iv_team_achieve_helper)
    ImageView mIvTeamAchieveHelper;
    @BindView(R.id.tv_upper_user_hint)
    TextView upperHint;
    @BindView(R.id.tv_achievement_left_support)
    TextView mTvAchievementLeftTitle;
    @BindView(R.id.tv_team_achievement_left_support)
    TextView mTvTeamAchievementLeftTitle;
    @BindView(R.id.tv_left_team_title)
    TextView mTvLeftTeamTitle;

    @BindView(R.id.ll_achievement_detail_upper_user_head_area)
    LinearLayout mHeadArea;

    @BindView(R.id.nsv_content)
    NestedScrollView scrollView;


    @BindView(R.id.iv_achieve_retail)
    ImageView ivAchieveRetail;
    @BindView(R.id.iv_achieve_pickself)
    ImageView ivAchievePickSelf;
    @BindView(R.id.iv_achieve_newagency)
    ImageView ivAchieveNewAgency;
    @BindView(R.id.iv_achieve_upgrade)
    ImageView ivAchieveUpgrade;

    TeamAchievementMemberAdapter teamMemberAdapter = null;

    List<AgentlistBean> teamMemberList = null;

    BlankPopupWindow blankPopupWindow = null;


    /**
     * Builds a fresh empty view for each call. A single member gets 10dp of bottom padding; any
     * other count gets none. A null list is replaced by an empty list, so toTeamMemberActivity's
     * size check still works and the adapter shows the empty view.
     */
    @Override
    public void showAgentList(List<AgentlistBean> teamMembers) {
        View emptyView = LayoutInflater.from(activity).inflate(R.layout.item_empty_view, null);
        ImageView emptyImage = (ImageView) emptyView.findViewById(R.id.iv_empty_pic);
        TextView emptyTips = (TextView) emptyView.findViewById(R.id.tv_tips);
        emptyImage.setImageResource(R.drawable.icon_team_no_person);
        emptyTips.setText(this.getString(R.string.team_no_team));
        if (teamMembers != null) {
            this.teamMemberList = teamMembers;
            if (teamMembers.size() == 1) {
                // Converts 10dp to pixels for the current density, so on a 3x screen this is 30px.
                scrollView.setPadding(0, 0, 0, DensityUtils.dp2px(activity, 10.0F));
            } else {
                scrollView.setPadding(0, 0, 0, 0);
            }
            teamMemberAdapter = new TeamAchievementMemberAdapter(teamMembers);
            mTeamMemberRecyclerview.setLayoutManager(new LinearLayoutManager(this));
            mTeamMemberRecyclerview.setAdapter(teamMemberAdapter);
            teamMemberAdapter.setNewData(teamMembers);
            teamMemberAdapter.setEmptyView(emptyView);
        } else {
            this.teamMemberList = new ArrayList<>();
            teamMemberAdapter = new TeamAchievementMemberAdapter(this.teamMemberList);
            mTeamMemberRecyclerview.setLayoutManager(new LinearLayoutManager(this));
            mTeamMemberRecyclerview.setAdapter(teamMemberAdapter);
            teamMemberAdapter.setNewData(teamMembers);
            teamMemberAdapter.setEmptyView(emptyView);
        }

    }

    /**
     * Records the analytics event before opening the stock detail for uid.
     */
    @OnClick
    public void toStockDetailActivity() {
        AnalyticsEvents.reportEvent(this, AnalyticsEvents.userInout);
        Intent intent = new Intent(this, TeamStockDetailActivity.class);
        intent.putExtra("uid", uid);
        startActivity(intent);
    }

    /**
     * Records the analytics event before opening the total stock screen for uid.
     */
    @OnClick
    public void sumStockAreaClick() {
        AnalyticsEvents.reportEvent(this, AnalyticsEvents.userStock);
        Intent intent = new Intent(this, TeamSumStockActivity.class);
        intent.putExtra("uid", uid);
        startActivity(intent);
    }

    /**
     * Maps the clicked area to tabs "1" to "4" of TeamAchievementActivity; any other view id opens
     * it with no tab extra. personalDayType is forwarded even when it is still -1.
     */
    @OnClick
    public void onToTeamAchievement(View view) {
        Intent intent = new Intent(this, TeamAchievementActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("day", personalDayType);
        switch (view.getId()) {
            case R.id.ll_stock_data_area:
                intent.putExtra("tab", "1");
                break;
            case R.id.ll_move_stock_data_area:
                intent.putExtra("tab", "2");
                break;
            case R.id.ll_retail_data_area:
                intent.putExtra("tab", "3");
                break;
            case R.id.ll_self_get_data_area:
                intent.putExtra("tab", "4");
                break;
        }
        startActivity(intent);
    }

    /**
     * Same tab mapping as onToTeamAchievement, but for the same-level areas. It also passes the
     * same-level marker to the next screen.
     */
    @OnClick
    public void onViewClicked(View view) {
        Intent intent = new Intent(this, TeamAchievementActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("day", personalDayType);
        intent.putExtra("from_where", "from_same_level");
        switch (view.getId()) {
            case R.id.ll_same_level_stock_data:
                intent.putExtra("tab", "1");
                break;
            case R.id.ll_same_level_move:
                intent.putExtra("tab", "2");
                break;
            case R.id.ll_same_level_retail:
                intent.putExtra("tab", "3");
                break;
            case R.id.ll_same_level_pick_self:
                intent.putExtra("tab", "4");
                break;
        }
        startActivity(intent);
    }

    @OnClick
    public void agencyLevelAreaClick() {
        // Records the analytics event before opening the location screen for uid.
        AnalyticsEvents.reportEvent(this, AnalyticsEvents.userWhereabouts);
        Intent intent = new Intent(this, TeamLocationActivity.class);
        intent.putExtra("uid", uid);
        startActivity(intent);
    }

    /**
     * Maps the team areas to tabs "1" to "4" of TeamOtherAchievementActivity and forwards the team
     * day filter rather than the personal one.
     */
    @OnClick
    public void onRetailAreaClick(View view) {
        Intent intent = new Intent(this, TeamOtherAchievementActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("day", teamDayType);
        switch (view.getId()) {
            case R.id.ll_retail_area:
                intent.putExtra("tab", "1");
                break;
            case R.id.ll_self_get_area:
                intent.putExtra("tab", "2");
                break;
            case R.id.ll_new_agency_area:
                intent.putExtra("tab", "3");
                break;
            case R.id.ll_upgrade_area:
                intent.putExtra("tab", "4");
                break;
        }
        startActivity(intent);
    }

    @OnClick
    public void onUpperUserHeadClick() {
        // The relation code picks the screen for the superior. DOWN or SELF reopens this screen in
        // full mode, and EQUAL reopens it in same-level mode. Every other relation opens the
        // other-data screen.
        if (AgencyRelationEnum.valueOfRelation(achievementUser.getU_relation()).getType() == AgencyRelationEnum.DOWN.getType()
                || AgencyRelationEnum.valueOfRelation(achievementUser.getU_relation()).getType() == AgencyRelationEnum.SELF.getType()) {
            TeamAchievementDetailActivity.start(activity, achievementUser.getPuid());
        } else if (AgencyRelationEnum.valueOfRelation(achievementUser.getU_relation()).getType() == AgencyRelationEnum.EQUAL.getType()) {
            TeamAchievementDetailActivity.startFromWhere(activity, achievementUser.getPuid(), "from_same_level");
        } else {
            TeamOtherDataDetailActivity.start(activity, achievementUser.getPuid());
        }
    }

    /**
     * Opens TeamAchievementActivity on tab "5" with the personal day filter.
     */
    @OnClick
    public void toTeamAchievementActivity() {
        Intent intent = new Intent(activity, TeamAchievementActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("tab", "5");
        intent.putExtra("day", personalDayType);
        startActivity(intent);
    }

    @OnClick
    public void toTeamMemberActivity() {
        // Opens the member list only when showAgentList has supplied at least one member.
        if (teamMemberList != null && teamMemberList.size() > 0) {
            Intent intent = new Intent(this, TeamMemberActivity.class);
            intent.putExtra("uid", uid);
            startActivity(intent);
        }
    }

    /**
     * The uid and fromWhere fields are stored before any request because every request method
     * reads them. The refresh layout is registered next. Titles use the "my" wording when the
     * viewed uid is the logged-in user and the "ta" wording otherwise; they stay unchanged if no
     * login bean exists.
     */
    private void handleIntent(Intent intent) {
        uid = intent.getExtras().getLong("uid");
        fromWhere = intent.getStringExtra("from_where");
        setRefreshLayout(mEasyRefreshLayout);
        if (LoginBean.getInstance() != null) {
            if (LoginBean.getInstance().getUid() == uid) {
                mTvAchievementLeftTitle.setText(getString(R.string.my_achievement_str));
                mTvTeamAchievementLeftTitle.setText(getString(R.string.my_team_achievement_str));
                mTvLeftTeamTitle.setText(getString(R.string.my_team_achievement_title));
                tvIsMyAuthorizationGoods.setText(getString(R.string.team_authorization_goods_is_me));
                tvMoneyLeftTitle.setText(getString(R.string.my_balance_str));
            } else {
                mTvAchievementLeftTitle.setText(getString(R.string.ta_achievement_str));
                mTvTeamAchievementLeftTitle.setText(getString(R.string.ta_team_achievement_str));
                mTvLeftTeamTitle.setText(getString(R.string.ta_team_achievement_member_title));
                tvIsMyAuthorizationGoods.setText(getString(R.string.team_authorization_goods));
                tvMoneyLeftTitle.setText(getString(R.string.ta_balance_str));
            }
        }
        mEasyRefreshLayout.setRefreshHeadView(new HomeRefreshHeader(this));

        // Same-level mode hides the team, member, personal, near-agency and money sections and
        // shows the same-level panel. Both modes load personal stock and achievement; the other
        // requests differ by mode.
        if ("from_same_level".equals(fromWhere)) {
            llTeamAchievement.setVisibility(View.GONE);
            llTeamList.setVisibility(View.GONE);
            llPersonAchievement.setVisibility(View.GONE);
            llNearAgency.setVisibility(View.GONE);
            llSameLevelAchievement.setVisibility(View.VISIBLE);
            llMoney.setVisibility(View.GONE);
            requestPersonalStock(true);
            requestPersonalAchievement(true);
            requestSameLevelData();
        } else {
            requestPersonalStock(true);
            requestPersonalAchievement(true);
            requestTeamAchievement(true);
            requestMonthNewAgency(true);
        }

        // Section switches are applied only when the switch bean exists. Authorized goods are
        // hidden when the feature is disabled or when the logged-in agent views themselves. The
        // balance block needs the deposit feature and full mode.
        if (SwitchBean.getInstance() != null) {
            if (!SwitchBean.getInstance().getProduct_authorization().isDisable()) {
                if (uid == LoginBean.getInstance().getUid() && LoginBean.getInstance().getIs_agent() == 1) {
                    llAuthorizationGoods.setVisibility(View.GONE);
                } else {
                    llAuthorizationGoods.setVisibility(View.VISIBLE);
                }
            } else {
                llAuthorizationGoods.setVisibility(View.GONE);
            }
            if (!SwitchBean.getInstance().getAccount_deposit().isDisable() && !"from_same_level".equals(fromWhere)) {
                llTeamMoneyAll.setVisibility(View.VISIBLE);
            } else {
                llTeamMoneyAll.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Balance title, which handleIntent sets to the "my" or "ta" wording.
     */
    @BindView(R.id.tv_achievement_left_money_support)
    TextView tvMoneyLeftTitle;

    /**
     * Opens the full authorization list only when the last loaded page had items; the superior's
     * id comes from the loaded profile.
     */
    @OnClick
    public void toAllAuthorizationGoodsActivity() {
        if (goodsAuthorizationList != null && goodsAuthorizationList.size() > 0) {
            Intent intent = new Intent(this, TeamAuthorizationGoodListActivity.class);
            intent.putExtra("uid", uid);
            intent.putExtra("puid", achievementUser.getPuid());
            startActivity(intent);
        }
    }
}
