/*
 * Binds the views of the ActivateAccountActivity layout to the activity's fields through
 * ButterKnife's Finder, and sends two clicks to the activity. The constructor looks up each
 * required view in source, casts it to the field's widget type and stores it on target. The next
 * button and the back icon both get debouncing listeners that call target.onViewClicked. unbind
 * undoes all of this and may run only once, after which the target holds no view references.
 */
package com.welsarel.zhejiangjiuyu.ui.approve.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class ActivateAccountActivityBinding<T extends ActivateAccountActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards; the guard in unbind checks this to reject a second
   * call.
   */
  protected T target;

  /**
   * Kept so that unbind can remove the listener from the next button.
   */
  private View btnNextView;

  /**
   * The back icon has no field on the target, so this reference is the only way unbind can reach
   * it to remove its listener.
   */
  private View ivBackView;

  /**
   * target is final because the anonymous listeners below capture it. Every lookup is required: a
   * missing id or a view of another widget type makes the Finder throw, and the quoted description
   * names the field or method in that error.
   */
  public ActivateAccountActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = finder.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvUserAgentLevel = finder.findRequiredViewAsType(source, R.id.tv_user_agent_level, "field 'tvUserAgentLevel'", TextView.class);
    target.tvSuperName = finder.findRequiredViewAsType(source, R.id.tv_super_name, "field 'tvSuperName'", TextView.class);
    target.ivIsActivate = finder.findRequiredViewAsType(source, R.id.iv_is_activate, "field 'ivIsActivate'", ImageView.class);
    target.rlOneTask = finder.findRequiredViewAsType(source, R.id.rl_one_task, "field 'rlOneTask'", RelativeLayout.class);
    target.tvOneTaskName = finder.findRequiredViewAsType(source, R.id.tv_one_task_name, "field 'tvOneTaskName'", TextView.class);
    target.ivOneIsComplete = finder.findRequiredViewAsType(source, R.id.iv_one_is_complete, "field 'ivOneIsComplete'", ImageView.class);
    target.tvOneIsComplete = finder.findRequiredViewAsType(source, R.id.tv_one_is_complete, "field 'tvOneIsComplete'", TextView.class);
    target.tvOneTaskDetail = finder.findRequiredViewAsType(source, R.id.tv_one_task_detail, "field 'tvOneTaskDetail'", TextView.class);
    target.rlTwoTask = finder.findRequiredViewAsType(source, R.id.rl_two_task, "field 'rlTwoTask'", RelativeLayout.class);
    target.ivTwoIdentityIsComplete = finder.findRequiredViewAsType(source, R.id.iv_two_identity_is_complete, "field 'ivTwoIdentityIsComplete'", ImageView.class);
    target.tvTwoIdentityIsComplete = finder.findRequiredViewAsType(source, R.id.tv_two_identity_is_complete, "field 'tvTwoIdentityIsComplete'", TextView.class);
    target.ivTwoDepositIsComplete = finder.findRequiredViewAsType(source, R.id.iv_two_deposit_is_complete, "field 'ivTwoDepositIsComplete'", ImageView.class);
    target.tvTwoDepositIsComplete = finder.findRequiredViewAsType(source, R.id.tv_two_deposit_is_complete, "field 'tvTwoDepositIsComplete'", TextView.class);
    // The next button is both a field and a click source, so it is found once as a plain View,
    // cast for the field, and reused for the listener.
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // dispatched, so a fast double tap reaches onViewClicked only once.
    btnNextView = view;view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a listener is bound here. It calls the same onViewClicked, so the view passed in is the
    // only thing that separates back from next.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws here, instead of failing on listener views that
    // are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvUserAgentLevel = null;
    target.tvSuperName = null;
    target.ivIsActivate = null;
    target.rlOneTask = null;
    target.tvOneTaskName = null;
    target.ivOneIsComplete = null;
    target.tvOneIsComplete = null;
    target.tvOneTaskDetail = null;
    target.rlTwoTask = null;
    target.ivTwoIdentityIsComplete = null;
    target.tvTwoIdentityIsComplete = null;
    target.ivTwoDepositIsComplete = null;
    target.tvTwoDepositIsComplete = null;
    target.btnNext = null;

    // The listeners must be cleared as well as the fields: each one captures target, so a view
    // that outlives the activity would otherwise keep the activity reachable.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
