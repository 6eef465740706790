/*
 * Binds the mine fragment's layout to its view fields and click handler, then undoes that binding
 * on request. The constructor looks up each view by resource id under the given source and assigns
 * the typed ones to the target's fields. It routes clicks from fourteen views to the target's
 * single onViewClicked method, which receives the clicked view. unbind reverses this: it clears
 * the target's view fields, detaches every listener it attached and drops its own references. The
 * constructor must therefore finish before unbind runs, and unbind may run only once.
 */
package com.welsarel.zhejiangjiuyu.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.widget.CircleImageView;

/**
 * Holds the target only between construction and unbind; a null target marks the binding as
 * cleared.
 */
public class MineFragmentViewBinder<T extends MineFragment> implements Unbinder {
  protected T target;

  /**
   * Each of these fields keeps a view that got a click listener, so unbind can detach it later;
   * for views with no field on the target, such as the about row, this is the only reference kept.
   */
  private View aboutView;

  private View recommendAwardView;

  private View commodityPriceView;

  private View authorizationView;

  private View depositView;

  private View numberAuthView;

  private View myDataView;

  private View takeGoodsView;

  private View toAccountView;

  private View messageView;

  private View agentAuditView;

  private View shareView;

  private View settingView;

  private View helperView;

  /**
   * Needs the fragment's views already inflated under source. Every lookup is required, so if the
   * layout lacks an id, or holds a view of a different type than the one asked for, the Finder
   * throws here and the target stays partly bound. The description strings only name the field or
   * method in that error message.
   */
  public MineFragmentViewBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvAgencyTier = finder.findRequiredViewAsType(source, R.id.tv_agency_tier, "field 'tvAgencyTier'", TextView.class);
    target.circleImageView = finder.findRequiredViewAsType(source, R.id.iv_pic, "field 'circleImageView'", CircleImageView.class);
    target.tvAuthorization = finder.findRequiredViewAsType(source, R.id.tv_authorization, "field 'tvAuthorization'", TextView.class);
    target.tvShare = finder.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    // A view that is both a field and a click source is looked up once as a plain view, then cast
    // to its layout type for the field, so the same instance gets the listener and is kept for
    // unbind.
    view = finder.findRequiredView(source, R.id.rl_authorization, "field 'mrlAuthorBook' and method 'onViewClicked'");
    target.mrlAuthorBook = finder.castView(view, R.id.rl_authorization, "field 'mrlAuthorBook'", RelativeLayout.class);
    authorizationView = view;
    // The listener captures the final target parameter, not the field, so it keeps calling the
    // fragment even after unbind nulls this.target; that is why unbind must also detach it. The
    // debouncing base ignores a tap that arrives before the main thread has finished handling the
    // previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All fourteen listeners call this same method with the clicked view, so the fragment must
        // tell the rows apart by the view's id.
        target.onViewClicked(v);
      }
    });
    target.viewAuthorLine = finder.findRequiredView(source, R.id.view_author_line, "field 'viewAuthorLine'");
    target.tvNumberAuth = finder.findRequiredViewAsType(source, R.id.tv_number_auth, "field 'tvNumberAuth'", TextView.class);
    target.ivAgentLevel = finder.findRequiredViewAsType(source, R.id.iv_agent_level, "field 'ivAgentLevel'", ImageView.class);
    view = finder.findRequiredView(source, R.id.ll_commodity_price, "field 'mrlCommodityPrice' and method 'onViewClicked'");
    target.mrlCommodityPrice = finder.castView(view, R.id.ll_commodity_price, "field 'mrlCommodityPrice'", LinearLayout.class);
    commodityPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivAuthorizationRed = finder.findRequiredViewAsType(source, R.id.iv_authorization_red, "field 'ivAuthorizationRed'", ImageView.class);
    target.ivNumberAuthRed = finder.findRequiredViewAsType(source, R.id.iv_number_auth_red, "field 'ivNumberAuthRed'", ImageView.class);
    target.viewCommodityPrice = finder.findRequiredView(source, R.id.view_commodity_price, "field 'viewCommodityPrice'");
    view = finder.findRequiredView(source, R.id.ll_recommend_award, "field 'llRecommendAward' and method 'onViewClicked'");
    target.llRecommendAward = finder.castView(view, R.id.ll_recommend_award, "field 'llRecommendAward'", LinearLayout.class);
    recommendAwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_deposit, "field 'llDeposit' and method 'onViewClicked'");
    target.llDeposit = finder.castView(view, R.id.rl_deposit, "field 'llDeposit'", RelativeLayout.class);
    depositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDeposit = finder.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    target.ivDepositRed = finder.findRequiredViewAsType(source, R.id.iv_deposit_red, "field 'ivDepositRed'", ImageView.class);
    target.viewDepositLine = finder.findRequiredView(source, R.id.view_deposit_line, "field 'viewDepositLine'");
    view = finder.findRequiredView(source, R.id.ll_number_auth, "field 'llNumberAuth' and method 'onViewClicked'");
    target.llNumberAuth = finder.castView(view, R.id.ll_number_auth, "field 'llNumberAuth'", RelativeLayout.class);
    numberAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onViewClicked'");
    target.rlMessage = finder.castView(view, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mMessageCount = finder.findRequiredViewAsType(source, R.id.tv_message_num, "field 'mMessageCount'", TextView.class);
    // From here on the views are click sources only: the target has no field for them, so the
    // binder field is the only reference this class keeps.
    view = finder.findRequiredView(source, R.id.ll_my_data, "method 'onViewClicked'");
    myDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_to_account, "method 'onViewClicked'");
    toAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_take_goods, "method 'onViewClicked'");
    takeGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_helper, "method 'onViewClicked'");
    helperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_about, "method 'onViewClicked'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_agent_audit, "method 'onViewClicked'");
    agentAuditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds the target already cleared and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the fields lets the view hierarchy be released while the fragment object lives on;
    // code that reads these fields after unbind will see null.
    target.tvUserName = null;
    target.tvAgencyTier = null;
    target.circleImageView = null;
    target.tvAuthorization = null;
    target.tvShare = null;
    target.mrlAuthorBook = null;
    target.viewAuthorLine = null;
    target.tvNumberAuth = null;
    target.ivAgentLevel = null;
    target.mrlCommodityPrice = null;
    target.ivAuthorizationRed = null;
    target.ivNumberAuthRed = null;
    target.viewCommodityPrice = null;
    target.llRecommendAward = null;
    target.llDeposit = null;
    target.tvDeposit = null;
    target.ivDepositRed = null;
    target.viewDepositLine = null;
    target.llNumberAuth = null;
    target.rlMessage = null;
    target.mMessageCount = null;

    // Each listener is removed before its reference is dropped; every one of these fields is set
    // only in the constructor, so the calls rely on it having completed.
    authorizationView.setOnClickListener(null);
    authorizationView = null;
    commodityPriceView.setOnClickListener(null);
    commodityPriceView = null;
    recommendAwardView.setOnClickListener(null);
    recommendAwardView = null;
    depositView.setOnClickListener(null);
    depositView = null;
    numberAuthView.setOnClickListener(null);
    numberAuthView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    myDataView.setOnClickListener(null);
    myDataView = null;
    toAccountView.setOnClickListener(null);
    toAccountView = null;
    takeGoodsView.setOnClickListener(null);
    takeGoodsView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    helperView.setOnClickListener(null);
    helperView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    agentAuditView.setOnClickListener(null);
    agentAuditView = null;

    // Cleared last, so the null check at the top catches any later call.
    this.target = null;
  }
}
