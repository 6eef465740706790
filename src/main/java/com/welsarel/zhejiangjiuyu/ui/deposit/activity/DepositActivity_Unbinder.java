/*
 * Binds the deposit screen's views into a DepositActivity's fields and routes taps on the pay view
 * to the activity's onViewClicked. The constructor finds each view by id in source through the
 * Finder and assigns it to the target. unbind reverses this by nulling every bound field and
 * detaching the click listener. Each binder can be unbound once, because a second call finds
 * target null and throws.
 */
package com.welsarel.zhejiangjiuyu.ui.deposit.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class DepositActivity_Unbinder<T extends DepositActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener it set, since the activity's tvPay field is nulled
   * along with the others.
   */
  private View payClickView;

  public DepositActivity_Unbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.toolBar = finder.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvCompanyName = finder.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvMoneyLimit = finder.findRequiredViewAsType(source, R.id.tv_money_limit, "field 'tvMoneyLimit'", TextView.class);
    target.tvTips = finder.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvSeeMore = finder.findRequiredViewAsType(source, R.id.tv_see_more, "field 'tvSeeMore'", TextView.class);
    // The pay view is looked up once and serves both the typed field and the listener, so the
    // description names both the field and the method for any missing-view error.
    View view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    payClickView = view;
    // DebouncingOnClickListener ignores further taps until the main thread has handled the current
    // one, so a quick double tap reaches onViewClicked once.
    payClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mAliPayArea = finder.findRequiredViewAsType(source, R.id.ali_pay_area, "field 'mAliPayArea'", LinearLayout.class);
    target.mAliCheckBox = finder.findRequiredViewAsType(source, R.id.iv_ali_ck, "field 'mAliCheckBox'", ImageView.class);
    target.mWeChatPayArea = finder.findRequiredViewAsType(source, R.id.wechat_pay_area, "field 'mWeChatPayArea'", LinearLayout.class);
    target.mWeChatCheckBox = finder.findRequiredViewAsType(source, R.id.iv_wechat_ck, "field 'mWeChatCheckBox'", ImageView.class);
    target.mPayArea = finder.findRequiredViewAsType(source, R.id.ll_pay_area, "field 'mPayArea'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is cleared only at the end, this check is what stops a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolBar = null;
    target.tvCompanyName = null;
    target.tvMoneyLimit = null;
    target.tvTips = null;
    target.tvSeeMore = null;
    target.tvPay = null;
    target.mAliPayArea = null;
    target.mAliCheckBox = null;
    target.mWeChatPayArea = null;
    target.mWeChatCheckBox = null;
    target.mPayArea = null;

    // Removing the listener drops the anonymous class's reference to target, which would otherwise
    // keep the activity reachable through the view.
    payClickView.setOnClickListener(null);
    payClickView = null;

    this.target = null;
  }
}
