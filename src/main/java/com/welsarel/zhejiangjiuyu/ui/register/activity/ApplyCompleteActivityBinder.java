/*
 * Connects an ApplyCompleteActivity to its layout: the constructor looks up eleven views by id and
 * stores them on the activity's fields, then wires three clickable views (tv_rewrite,
 * btn_wechat_send and btn_rewrite) to the one onViewClicked handler, which tells them apart by the
 * View passed in. unbind reverses all of this and may run only once after the constructor; a
 * second call throws. The binder keeps its own references to the three clickable views because
 * only tv_rewrite is also stored on the activity.
 */
package com.welsarel.zhejiangjiuyu.ui.register.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class ApplyCompleteActivityBinder<T extends ApplyCompleteActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * The three clickable views are held here so unbind can detach their listeners, including
   * btn_wechat_send and btn_rewrite, which have no activity field.
   */
  private View viewTvRewrite;

  private View viewBtnWechatSend;

  private View viewBtnRewrite;

  public ApplyCompleteActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type, so
    // the layout must contain every one of these ids with a matching view type.
    target.toolBar = finder.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.ivUserSex = finder.findRequiredViewAsType(source, R.id.iv_user_sex, "field 'ivUserSex'", ImageView.class);
    target.tvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = finder.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvUserAddress = finder.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tvUserAddress'", TextView.class);
    target.tvWaitCheck = finder.findRequiredViewAsType(source, R.id.tv_wait_check, "field 'tvWaitCheck'", TextView.class);
    target.llWaitCheck = finder.findRequiredViewAsType(source, R.id.ll_wait_check, "field 'llWaitCheck'", LinearLayout.class);
    target.tvCommunicate = finder.findRequiredViewAsType(source, R.id.tv_communicate, "field 'tvCommunicate'", TextView.class);
    target.llApplyReject = finder.findRequiredViewAsType(source, R.id.ll_apply_reject, "field 'llApplyReject'", LinearLayout.class);
    target.rlCheckState = finder.findRequiredViewAsType(source, R.id.rl_check_state, "field 'rlCheckState'", RelativeLayout.class);
    // tv_rewrite is both a field and a click source, so it is found once as a plain View, cast for
    // the field, and that same instance receives the listener.
    View view = finder.findRequiredView(source, R.id.tv_rewrite, "field 'tvRewrite' and method 'onViewClicked'");
    target.tvRewrite = finder.castView(view, R.id.tv_rewrite, "field 'tvRewrite'", TextView.class);
    viewTvRewrite = view;
    // The listener captures the final target, so the view keeps the activity reachable until
    // unbind removes it; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_wechat_send, "method 'onViewClicked'");
    viewBtnWechatSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_rewrite, "method 'onViewClicked'");
    viewBtnRewrite = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolBar = null;
    target.ivUserSex = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvUserAddress = null;
    target.tvWaitCheck = null;
    target.llWaitCheck = null;
    target.tvCommunicate = null;
    target.llApplyReject = null;
    target.rlCheckState = null;
    target.tvRewrite = null;

    // Each listener is cleared through its stored view before that reference is dropped; otherwise
    // the view would keep its listener and, through it, the activity.
    viewTvRewrite.setOnClickListener(null);
    viewTvRewrite = null;
    viewBtnWechatSend.setOnClickListener(null);
    viewBtnWechatSend = null;
    viewBtnRewrite.setOnClickListener(null);
    viewBtnRewrite = null;

    this.target = null;
  }
}
