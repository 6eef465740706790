/*
 * Wires the team-achievement detail screen's views to its activity: the constructor looks up each
 * required view by resource id, stores it in a field of the target activity, and attaches click
 * listeners that forward to the activity's handler methods. It also keeps every view that got a
 * listener in a private field of its own, so that unbind() can detach those listeners later. The
 * order of use is fixed: construct once after the activity's layout exists, then call unbind()
 * once when the screen is torn down. A second unbind() call throws, because the first one clears
 * the stored target.
 */
package com.welsarel.zhejiangjiuyu.ui.team.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ajguan.library.EasyRefreshLayout;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.widget.CircleImageView;

/**
 * Binds the views and click handlers of {@link TeamAchievementDetailActivity}.
 */
public class TeamAchievementDetailBinder<T extends TeamAchievementDetailActivity> implements Unbinder {
  /**
   * The activity whose fields are filled and whose handlers are called; the binder writes its
   * fields directly, so they must be visible from this package. It is set to null by unbind(), and
   * that null is how a repeated unbind() is detected.
   */
  protected T target;

  /**
   * The fields from here down hold only the views that received a click listener, and none of them
   * is exposed. They exist so that unbind() can reach the same view instances and call
   * setOnClickListener(null) on them, even after the target's own fields have been cleared.
   */
  private View userHeadView;

  private View personalDaySelectView;

  private View teamDaySelectView;

  private View agencyLevelAreaView;

  private View nearAgencyView;

  /**
   * Unlike most of these views, the back button has no matching field on the activity. This field
   * is its only stored reference.
   */
  private View backView;

  private View stockDetailAreaView;

  private View sumStockAreaView;

  /**
   * Together with the two fields that follow and the one before, these four stock, move and retail
   * data areas all route to the same handler, onToTeamAchievement.
   */
  private View stockDataAreaView;

  private View moveStockDataAreaView;

  private View retailDataAreaView;

  private View selfGetDataAreaView;

  /**
   * This field and the next three, the same-level views, share the handler onViewClicked.
   */
  private View sameLevelStockDataView;

  private View sameLevelMoveView;

  private View sameLevelRetailView;

  private View sameLevelPickSelfView;

  /**
   * This field and the next three (retail, self-get, new agency and upgrade areas) share the
   * handler onRetailAreaClick.
   */
  private View retailAreaView;

  private View selfGetAreaView;

  private View newAgencyAreaView;

  private View upgradeAreaView;

  private View upperHeadView;

  private View teamHeaderView;

  private View allAuthorizationView;

  /**
   * Performs every lookup against source through finder, which resolves ids either in an activity
   * or in a view. Each lookup is required: if an id is absent or its view has the wrong class, the
   * call throws with the quoted description naming the field or method, and construction stops. No
   * binder is then returned, and fields assigned earlier in this constructor stay set on the
   * target.
   */
  public TeamAchievementDetailBinder(final T target, Finder finder, Object source) {
    // Stored before any lookup, so that the listener callbacks below and unbind() both use the
    // same activity instance.
    this.target = target;

    // Field-only bindings fetch the view and check its class in one call. The class argument must
    // match what the layout actually contains, or the lookup throws.
    target.mUpperUserHead = finder.findRequiredViewAsType(source, R.id.iv_upper_user_head, "field 'mUpperUserHead'", CircleImageView.class);
    target.mUpperUserName = finder.findRequiredViewAsType(source, R.id.tv_upper_user_name, "field 'mUpperUserName'", TextView.class);
    target.mEasyRefreshLayout = finder.findRequiredViewAsType(source, R.id.easy_refresh, "field 'mEasyRefreshLayout'", EasyRefreshLayout.class);
    target.mUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mUserName'", TextView.class);
    target.ivSex = finder.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.mLocationArea = finder.findRequiredViewAsType(source, R.id.ll_location_area, "field 'mLocationArea'", LinearLayout.class);
    target.mLocation = finder.findRequiredViewAsType(source, R.id.tv_location, "field 'mLocation'", TextView.class);
    target.mAgencyLevel = finder.findRequiredViewAsType(source, R.id.tv_agency_level, "field 'mAgencyLevel'", TextView.class);
    target.mLastLoginTime = finder.findRequiredViewAsType(source, R.id.tv_last_login_time, "field 'mLastLoginTime'", TextView.class);
    target.mSumStock = finder.findRequiredViewAsType(source, R.id.tv_sum_stock, "field 'mSumStock'", TextView.class);
    // For views that need both a field and a listener, the view is found once as a plain View. Its
    // description mentions both uses so that an error names both. It is then cast to the field's
    // type and also kept in a private field for unbind().
    View view = finder.findRequiredView(source, R.id.iv_user_head, "field 'mUserHead' and method 'userHeadClik'");
    target.mUserHead = finder.castView(view, R.id.iv_user_head, "field 'mUserHead'", CircleImageView.class);
    userHeadView = view;
    // The debouncing listener lets a click through only when no other debounced click has fired in
    // the same frame, so a rapid double tap calls the handler once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler reads the final target parameter when the click happens, not this.target, so
        // clearing this.target in unbind() does not affect a listener that has not been removed.
        target.userHeadClik();
      }
    });
    target.mStockData = finder.findRequiredViewAsType(source, R.id.tv_stock_data, "field 'mStockData'", TextView.class);
    target.mMoveStockData = finder.findRequiredViewAsType(source, R.id.tv_move_stock_data, "field 'mMoveStockData'", TextView.class);
    target.mRetailData = finder.findRequiredViewAsType(source, R.id.tv_retail_data, "field 'mRetailData'", TextView.class);
    target.mSelfGetData = finder.findRequiredViewAsType(source, R.id.tv_self_get_data, "field 'mSelfGetData'", TextView.class);
    target.mNewAgencyUserArea = finder.findRequiredViewAsType(source, R.id.ll_user_head_area, "field 'mNewAgencyUserArea'", LinearLayout.class);
    target.mNewAgencyCount = finder.findRequiredViewAsType(source, R.id.tv_new_agency_count, "field 'mNewAgencyCount'", TextView.class);
    target.mTeamRetailData = finder.findRequiredViewAsType(source, R.id.tv_team_retail_data, "field 'mTeamRetailData'", TextView.class);
    target.mTeamSelfGetData = finder.findRequiredViewAsType(source, R.id.tv_team_self_get_data, "field 'mTeamSelfGetData'", TextView.class);
    target.mTeamNewAgencyCount = finder.findRequiredViewAsType(source, R.id.tv_team_new_agency_count, "field 'mTeamNewAgencyCount'", TextView.class);
    target.tvTeamUpgradeCount = finder.findRequiredViewAsType(source, R.id.tv_team_upgrade_count, "field 'tvTeamUpgradeCount'", TextView.class);
    target.mTeamMemberRecyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview_team_member, "field 'mTeamMemberRecyclerview'", RecyclerView.class);
    target.mTeamMemberCount = finder.findRequiredViewAsType(source, R.id.tv_team_member_count, "field 'mTeamMemberCount'", TextView.class);
    // The personal and team day selectors follow the same find, cast, keep and listen pattern.
    // Each has its own handler, so the activity does not need to check which view was clicked.
    view = finder.findRequiredView(source, R.id.tv_personal_day_select, "field 'mPersonalDaySelect' and method 'personalDaySelectHandle'");
    target.mPersonalDaySelect = finder.castView(view, R.id.tv_personal_day_select, "field 'mPersonalDaySelect'", TextView.class);
    personalDaySelectView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.personalDaySelectHandle();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_team_day_select, "field 'mTeamDaySelect' and method 'teamDaySelectHandle'");
    target.mTeamDaySelect = finder.castView(view, R.id.tv_team_day_select, "field 'mTeamDaySelect'", TextView.class);
    teamDaySelectView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.teamDaySelectHandle();
      }
    });
    target.mIvAchieveHelper = finder.findRequiredViewAsType(source, R.id.iv_achieve_helper, "field 'mIvAchieveHelper'", ImageView.class);
    target.mIvTeamAchieveHelper = finder.findRequiredViewAsType(source, R.id.iv_team_achieve_helper, "field 'mIvTeamAchieveHelper'", ImageView.class);
    target.upperHint = finder.findRequiredViewAsType(source, R.id.tv_upper_hint, "field 'upperHint'", TextView.class);
    target.mTvAchievementLeftTitle = finder.findRequiredViewAsType(source, R.id.tv_achievement_left_title, "field 'mTvAchievementLeftTitle'", TextView.class);
    target.mTvTeamAchievementLeftTitle = finder.findRequiredViewAsType(source, R.id.tv_team_achievement_left_title, "field 'mTvTeamAchievementLeftTitle'", TextView.class);
    target.mTvLeftTeamTitle = finder.findRequiredViewAsType(source, R.id.tv_left_team_title, "field 'mTvLeftTeamTitle'", TextView.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.mHeadArea = finder.findRequiredViewAsType(source, R.id.ll_head_area, "field 'mHeadArea'", LinearLayout.class);
    // The agency-level area is clickable and is also kept as a LinearLayout field on the activity,
    // so the activity can change its contents as well as react to taps.
    view = finder.findRequiredView(source, R.id.ll_agency_level_area, "field 'mAgencyLevelArea' and method 'agencyLevelAreaClick'");
    target.mAgencyLevelArea = finder.castView(view, R.id.ll_agency_level_area, "field 'mAgencyLevelArea'", LinearLayout.class);
    agencyLevelAreaView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.agencyLevelAreaClick();
      }
    });
    target.ivAchieveRetail = finder.findRequiredViewAsType(source, R.id.iv_achieve_retail, "field 'ivAchieveRetail'", ImageView.class);
    target.ivAchievePickSelf = finder.findRequiredViewAsType(source, R.id.iv_achieve_pick_self, "field 'ivAchievePickSelf'", ImageView.class);
    target.ivAchieveNewAgency = finder.findRequiredViewAsType(source, R.id.iv_achieve_new_agency, "field 'ivAchieveNewAgency'", ImageView.class);
    target.ivAchieveUpgrade = finder.findRequiredViewAsType(source, R.id.iv_achieve_upgrade, "field 'ivAchieveUpgrade'", ImageView.class);
    target.llPersonAchievement = finder.findRequiredViewAsType(source, R.id.ll_person_achievement, "field 'llPersonAchievement'", LinearLayout.class);
    // A tap on the near-agency row calls toTeamAchievementActivity(). Its LinearLayout field stays
    // on the activity for layout changes.
    view = finder.findRequiredView(source, R.id.ll_near_agency, "field 'llNearAgency' and method 'toTeamAchievementActivity'");
    target.llNearAgency = finder.castView(view, R.id.ll_near_agency, "field 'llNearAgency'", LinearLayout.class);
    nearAgencyView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toTeamAchievementActivity();
      }
    });
    target.ivSameLevelStockData = finder.findRequiredViewAsType(source, R.id.iv_same_level_stock_data, "field 'ivSameLevelStockData'", ImageView.class);
    target.tvSameLevelStockData = finder.findRequiredViewAsType(source, R.id.tv_same_level_stock_data, "field 'tvSameLevelStockData'", TextView.class);
    target.ivSameLevelMove = finder.findRequiredViewAsType(source, R.id.iv_same_level_move, "field 'ivSameLevelMove'", ImageView.class);
    target.tvSameLevelMove = finder.findRequiredViewAsType(source, R.id.tv_same_level_move, "field 'tvSameLevelMove'", TextView.class);
    target.ivSameLevelRetail = finder.findRequiredViewAsType(source, R.id.iv_same_level_retail, "field 'ivSameLevelRetail'", ImageView.class);
    target.tvSameLevelRetail = finder.findRequiredViewAsType(source, R.id.tv_same_level_retail, "field 'tvSameLevelRetail'", TextView.class);
    target.ivSameLevelPickSelf = finder.findRequiredViewAsType(source, R.id.iv_same_level_pick_self, "field 'ivSameLevelPickSelf'", ImageView.class);
    target.tvSameLevelPickSelf = finder.findRequiredViewAsType(source, R.id.tv_same_level_pick_self, "field 'tvSameLevelPickSelf'", TextView.class);
    target.llSameLevelAchievement = finder.findRequiredViewAsType(source, R.id.ll_same_level_achievement, "field 'llSameLevelAchievement'", LinearLayout.class);
    target.llTeamAchievement = finder.findRequiredViewAsType(source, R.id.ll_team_achievement, "field 'llTeamAchievement'", LinearLayout.class);
    target.llTeamList = finder.findRequiredViewAsType(source, R.id.ll_team_list, "field 'llTeamList'", LinearLayout.class);
    target.llSameLevelNewAgency = finder.findRequiredViewAsType(source, R.id.ll_same_level_new_agency, "field 'llSameLevelNewAgency'", LinearLayout.class);
    target.tvDevelopAgency = finder.findRequiredViewAsType(source, R.id.tv_develop_agency, "field 'tvDevelopAgency'", TextView.class);
    target.llTitleView = finder.findRequiredViewAsType(source, R.id.ll_title_view, "field 'llTitleView'", LinearLayout.class);
    target.llTeamDetailContent = finder.findRequiredViewAsType(source, R.id.ll_team_detail_content, "field 'llTeamDetailContent'", LinearLayout.class);
    target.tvForbidden = finder.findRequiredViewAsType(source, R.id.tv_forbidden, "field 'tvForbidden'", TextView.class);
    target.tvIsMyAuthorizationGoods = finder.findRequiredViewAsType(source, R.id.tv_is_my_authorization_goods, "field 'tvIsMyAuthorizationGoods'", TextView.class);
    target.btnSeeAllAuthorization = finder.findRequiredViewAsType(source, R.id.btn_see_all_authorization, "field 'btnSeeAllAuthorization'", TextView.class);
    target.llAuthorizationGoods = finder.findRequiredViewAsType(source, R.id.ll_authorization_goods, "field 'llAuthorizationGoods'", LinearLayout.class);
    target.rlGoodsAuthorization = finder.findRequiredViewAsType(source, R.id.rl_goods_authorization, "field 'rlGoodsAuthorization'", RecyclerView.class);
    // This is the only field lookup with no class check. imEmpty is therefore a plain View, and
    // any subclass in the layout is accepted.
    target.imEmpty = finder.findRequiredView(source, R.id.im_empty, "field 'imEmpty'");
    target.ivEmptyPic = finder.findRequiredViewAsType(source, R.id.iv_empty_pic, "field 'ivEmptyPic'", ImageView.class);
    target.tvTips = finder.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.iv_right = finder.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.tvAuthorizationListLabel = finder.findRequiredViewAsType(source, R.id.tv_authorization_list_label, "field 'tvAuthorizationListLabel'", TextView.class);
    target.llTeamMoneyAll = finder.findRequiredViewAsType(source, R.id.ll_team_money_all, "field 'llTeamMoneyAll'", LinearLayout.class);
    target.tvPersonMoney = finder.findRequiredViewAsType(source, R.id.tv_person_money, "field 'tvPersonMoney'", TextView.class);
    target.tvGoodsMoney = finder.findRequiredViewAsType(source, R.id.tv_goods_money, "field 'tvGoodsMoney'", TextView.class);
    target.tvToGoodsMoney = finder.findRequiredViewAsType(source, R.id.tv_to_goods_money, "field 'tvToGoodsMoney'", TextView.class);
    target.tvMoneyLeftTitle = finder.findRequiredViewAsType(source, R.id.tv_money_left_title, "field 'tvMoneyLeftTitle'", TextView.class);
    target.tvInMoney = finder.findRequiredViewAsType(source, R.id.tv_in_money, "field 'tvInMoney'", TextView.class);
    target.tvOutMoney = finder.findRequiredViewAsType(source, R.id.tv_out_money, "field 'tvOutMoney'", TextView.class);
    target.llMoney = finder.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    // From here on, each lookup wires only a listener, and its description mentions just the
    // method. The views are kept in this binder's fields and are not given to the activity.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'backHandle'");
    backView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backHandle();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_stock_detail_area, "method 'toStockDetailActivity'");
    stockDetailAreaView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toStockDetailActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sum_stock_area, "method 'sumStockAreaClick'");
    sumStockAreaView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sumStockAreaClick();
      }
    });
    // The next four lookups give the same handler to different views and pass the clicked view v,
    // so onToTeamAchievement must tell them apart itself, for example by v.getId(). Adding another
    // view to this group means adding a field and a lookup here and a removal in unbind().
    view = finder.findRequiredView(source, R.id.ll_stock_data_area, "method 'onToTeamAchievement'");
    stockDataAreaView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToTeamAchievement(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_move_stock_data_area, "method 'onToTeamAchievement'");
    moveStockDataAreaView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToTeamAchievement(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_retail_data_area, "method 'onToTeamAchievement'");
    retailDataAreaView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToTeamAchievement(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_self_get_data_area, "method 'onToTeamAchievement'");
    selfGetDataAreaView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToTeamAchievement(v);
      }
    });
    // The four same-level views pass v to onViewClicked, which must separate them by the clicked
    // view in the same way.
    view = finder.findRequiredView(source, R.id.ll_same_level_stock_data, "method 'onViewClicked'");
    sameLevelStockDataView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_same_level_move, "method 'onViewClicked'");
    sameLevelMoveView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_same_level_retail, "method 'onViewClicked'");
    sameLevelRetailView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_same_level_pick_self, "method 'onViewClicked'");
    sameLevelPickSelfView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The retail, self-get, new-agency and upgrade areas all call onRetailAreaClick(v). The
    // handler must separate them by the clicked view.
    view = finder.findRequiredView(source, R.id.ll_retail_area, "method 'onRetailAreaClick'");
    retailAreaView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetailAreaClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_self_get_area, "method 'onRetailAreaClick'");
    selfGetAreaView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetailAreaClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_new_agency_area, "method 'onRetailAreaClick'");
    newAgencyAreaView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetailAreaClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_upgrade_area, "method 'onRetailAreaClick'");
    upgradeAreaView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetailAreaClick(v);
      }
    });
    // This container id differs from the upper user head image bound earlier: the image is only a
    // field, while taps on the surrounding row call onUpperUserHeadClick().
    view = finder.findRequiredView(source, R.id.ll_upper_head, "method 'onUpperUserHeadClick'");
    upperHeadView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpperUserHeadClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_team_header, "method 'toTeamMemberActivity'");
    teamHeaderView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toTeamMemberActivity();
      }
    });
    // This is the last listener binding. Each listener attached in this constructor has a stored
    // view and a matching removal in unbind().
    view = finder.findRequiredView(source, R.id.ll_all_authorization, "method 'toAllAuthorizationGoodsActivity'");
    allAuthorizationView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toAllAuthorizationGoodsActivity();
      }
    });
  }

  /**
   * Reverses the constructor in three stages: it clears the activity's view fields, then removes
   * and forgets each listener, then drops the target. The stored target is read into a local
   * first, so the fields can still be cleared through it before this.target becomes null at the
   * end.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind() has already run. Calling it twice throws instead of failing
    // later on a listener view field that is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields stops the activity from keeping references to the view tree after
    // unbinding. Code in the activity that runs afterwards will find these fields null.
    target.mUpperUserHead = null;
    target.mUpperUserName = null;
    target.mEasyRefreshLayout = null;
    target.mUserName = null;
    target.ivSex = null;
    target.mLocationArea = null;
    target.mLocation = null;
    target.mAgencyLevel = null;
    target.mLastLoginTime = null;
    target.mSumStock = null;
    target.mUserHead = null;
    target.mStockData = null;
    target.mMoveStockData = null;
    target.mRetailData = null;
    target.mSelfGetData = null;
    target.mNewAgencyUserArea = null;
    target.mNewAgencyCount = null;
    target.mTeamRetailData = null;
    target.mTeamSelfGetData = null;
    target.mTeamNewAgencyCount = null;
    target.tvTeamUpgradeCount = null;
    target.mTeamMemberRecyclerview = null;
    target.mTeamMemberCount = null;
    target.mPersonalDaySelect = null;
    target.mTeamDaySelect = null;
    target.mIvAchieveHelper = null;
    target.mIvTeamAchieveHelper = null;
    target.upperHint = null;
    target.mTvAchievementLeftTitle = null;
    target.mTvTeamAchievementLeftTitle = null;
    target.mTvLeftTeamTitle = null;
    target.scrollView = null;
    target.mHeadArea = null;
    target.mAgencyLevelArea = null;
    target.ivAchieveRetail = null;
    target.ivAchievePickSelf = null;
    target.ivAchieveNewAgency = null;
    target.ivAchieveUpgrade = null;
    target.llPersonAchievement = null;
    target.llNearAgency = null;
    target.ivSameLevelStockData = null;
    target.tvSameLevelStockData = null;
    target.ivSameLevelMove = null;
    target.tvSameLevelMove = null;
    target.ivSameLevelRetail = null;
    target.tvSameLevelRetail = null;
    target.ivSameLevelPickSelf = null;
    target.tvSameLevelPickSelf = null;
    target.llSameLevelAchievement = null;
    target.llTeamAchievement = null;
    target.llTeamList = null;
    target.llSameLevelNewAgency = null;
    target.tvDevelopAgency = null;
    target.llTitleView = null;
    target.llTeamDetailContent = null;
    target.tvForbidden = null;
    target.tvIsMyAuthorizationGoods = null;
    target.btnSeeAllAuthorization = null;
    target.llAuthorizationGoods = null;
    target.rlGoodsAuthorization = null;
    target.imEmpty = null;
    target.ivEmptyPic = null;
    target.tvTips = null;
    target.iv_right = null;
    target.tvAuthorizationListLabel = null;
    target.llTeamMoneyAll = null;
    target.tvPersonMoney = null;
    target.tvGoodsMoney = null;
    target.tvToGoodsMoney = null;
    target.tvMoneyLeftTitle = null;
    target.tvInMoney = null;
    target.tvOutMoney = null;
    target.llMoney = null;

    // Listeners are removed from the stored views rather than the activity's fields. Those fields
    // are already null above, and some listener views, such as the back button, never had one.
    userHeadView.setOnClickListener(null);
    userHeadView = null;
    personalDaySelectView.setOnClickListener(null);
    personalDaySelectView = null;
    teamDaySelectView.setOnClickListener(null);
    teamDaySelectView = null;
    agencyLevelAreaView.setOnClickListener(null);
    agencyLevelAreaView = null;
    nearAgencyView.setOnClickListener(null);
    nearAgencyView = null;
    backView.setOnClickListener(null);
    backView = null;
    stockDetailAreaView.setOnClickListener(null);
    stockDetailAreaView = null;
    sumStockAreaView.setOnClickListener(null);
    sumStockAreaView = null;
    stockDataAreaView.setOnClickListener(null);
    stockDataAreaView = null;
    moveStockDataAreaView.setOnClickListener(null);
    moveStockDataAreaView = null;
    retailDataAreaView.setOnClickListener(null);
    retailDataAreaView = null;
    selfGetDataAreaView.setOnClickListener(null);
    selfGetDataAreaView = null;
    sameLevelStockDataView.setOnClickListener(null);
    sameLevelStockDataView = null;
    sameLevelMoveView.setOnClickListener(null);
    sameLevelMoveView = null;
    sameLevelRetailView.setOnClickListener(null);
    sameLevelRetailView = null;
    sameLevelPickSelfView.setOnClickListener(null);
    sameLevelPickSelfView = null;
    retailAreaView.setOnClickListener(null);
    retailAreaView = null;
    selfGetAreaView.setOnClickListener(null);
    selfGetAreaView = null;
    newAgencyAreaView.setOnClickListener(null);
    newAgencyAreaView = null;
    upgradeAreaView.setOnClickListener(null);
    upgradeAreaView = null;
    upperHeadView.setOnClickListener(null);
    upperHeadView = null;
    teamHeaderView.setOnClickListener(null);
    teamHeaderView = null;
    allAuthorizationView.setOnClickListener(null);
    allAuthorizationView = null;

    // Cleared last, because the earlier steps reach the fields through the local copy. Once this
    // runs, any further unbind() call fails the guard at the top.
    this.target = null;
  }
}
