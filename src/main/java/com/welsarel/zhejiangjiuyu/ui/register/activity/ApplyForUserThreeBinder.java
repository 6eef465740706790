/*
 * Binds an ApplyForUserThreeActivity's sex icon, name, phone and address texts and the
 * btn_wechat_send image to its fields, and sends clicks on iv_back to the activity's back method.
 * btn_wechat_send is only stored; this binder attaches no listener to it. unbind clears the five
 * fields and the back listener and throws on a second call.
 */
package com.welsarel.zhejiangjiuyu.ui.register.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class ApplyForUserThreeBinder<T extends ApplyForUserThreeActivity> implements Unbinder {
  protected T target;

  private View viewIvBack;

  public ApplyForUserThreeBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.ivUserSex = finder.findRequiredViewAsType(source, R.id.iv_user_sex, "field 'ivUserSex'", ImageView.class);
    target.tvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = finder.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvUserAddress = finder.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tvUserAddress'", TextView.class);
    // Typed as ImageView, so the layout's btn_wechat_send must be an ImageView or a subclass, or
    // binding throws.
    target.btnWechatSend = finder.findRequiredViewAsType(source, R.id.btn_wechat_send, "field 'btnWechatSend'", ImageView.class);
    View view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    viewIvBack = view;
    // The anonymous listener captures the target, which is why unbind has to detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivUserSex = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvUserAddress = null;
    target.btnWechatSend = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    this.target = null;
  }
}
