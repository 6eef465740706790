/*
 * Binds the change-account screen's views to the activity's fields with ButterKnife and sends
 * clicks on the operation-type label and the back icon to onViewClicked. The constructor looks up
 * each required id in the source and fails if one is missing. It keeps the two clickable views so
 * unbind can detach their listeners. unbind may run only once: it nulls the fields and listeners
 * so the views stop referencing the activity.
 */
package com.welsarel.zhejiangjiuyu.ui.money.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class ChangeAccountUnbinder<T extends ChangeAccountActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View operationTypeView;

  private View backView;

  public ChangeAccountUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvAccount = finder.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    target.etInputAccount = finder.findRequiredViewAsType(source, R.id.et_input_account, "field 'etInputAccount'", EditText.class);
    target.mLogoView = finder.findRequiredViewAsType(source, R.id.iv_logo, "field 'mLogoView'", ImageView.class);
    View view;
    // tv_operation_type is looked up once as a plain View, then cast for the field and reused for
    // the listener, so one lookup serves both bindings.
    view = finder.findRequiredView(source, R.id.tv_operation_type, "field 'mTvOperationType' and method 'onViewClicked'");
    target.mTvOperationType = finder.castView(view, R.id.tv_operation_type, "field 'mTvOperationType'", TextView.class);
    operationTypeView = view;
    // Debounced, so rapid repeated taps do not each reach onViewClicked; the activity tells its
    // clickable views apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvNotice = finder.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    target.mTvAliNumHint = finder.findRequiredViewAsType(source, R.id.tv_ali_num_hint, "field 'mTvAliNumHint'", TextView.class);
    target.mAccountArea = finder.findRequiredViewAsType(source, R.id.ll_account_area, "field 'mAccountArea'", LinearLayout.class);
    target.mTitleView = finder.findRequiredViewAsType(source, R.id.rl_title_view, "field 'mTitleView'", RelativeLayout.class);
    target.mShowAccountArea = finder.findRequiredViewAsType(source, R.id.ll_show_account_area, "field 'mShowAccountArea'", LinearLayout.class);
    // The back icon has no field on the activity, only a click binding, so it is held here in
    // backView.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvAccount = null;
    target.etInputAccount = null;
    target.mLogoView = null;
    target.mTvOperationType = null;
    target.mTvNotice = null;
    target.mTvAliNumHint = null;
    target.mAccountArea = null;
    target.mTitleView = null;
    target.mShowAccountArea = null;

    // Each anonymous listener captures target, so removing them stops the views from keeping the
    // activity reachable.
    operationTypeView.setOnClickListener(null);
    operationTypeView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
