/*
 * Binds four image views and seven text views of a detail screen into the target activity and
 * routes clicks on the back image to backHandle. The back view is both a field and a click source,
 * so it is fetched once, cast into mBackView and also kept in backView. unbind nulls all eleven
 * fields, detaches the listener and clears target, so a second call throws IllegalStateException.
 */
package com.welsarel.zhejiangjiuyu.ui.team.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class TeamOtherDataDetailBinder<T extends TeamOtherDataDetailActivity> implements Unbinder {
  protected T target;

  private View backView;

  public TeamOtherDataDetailBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mBackView' and method 'backHandle'");
    target.mBackView = finder.castView(view, R.id.iv_back, "field 'mBackView'", ImageView.class);
    // Keeping the view here lets unbind remove the listener even though mBackView is nulled before
    // that step.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backHandle();
      }
    });
    target.mTopBgView = finder.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'mTopBgView'", ImageView.class);
    target.mHeadView = finder.findRequiredViewAsType(source, R.id.iv_head, "field 'mHeadView'", ImageView.class);
    target.ivSex = finder.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The view with id iv_level must be a TextView or a subclass of it for this typed lookup to
    // succeed.
    target.tvLevel = finder.findRequiredViewAsType(source, R.id.iv_level, "field 'tvLevel'", TextView.class);
    target.tvRealName = finder.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvWechat = finder.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // Each of these lookups requires its id in the source; the first missing one stops binding
    // with the earlier fields already set.
    target.tvForbidden = finder.findRequiredViewAsType(source, R.id.tv_forbidden, "field 'tvForbidden'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackView = null;
    target.mTopBgView = null;
    target.mHeadView = null;
    target.ivSex = null;
    target.tvName = null;
    target.tvLevel = null;
    target.tvRealName = null;
    target.tvPhone = null;
    target.tvWechat = null;
    target.tvAddress = null;
    target.tvForbidden = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
