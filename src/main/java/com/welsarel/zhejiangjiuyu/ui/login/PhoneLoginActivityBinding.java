/*
 * Attaches twelve views of a PhoneLoginActivity to its fields and later clears them, in the
 * ButterKnife binding style. The constructor looks each id up in source through Finder and stores
 * it cast to the field's type. unbind nulls the same twelve fields, then drops target, so one
 * binding can be cleared once.
 */
package com.welsarel.zhejiangjiuyu.ui.login;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.widget.WrapContentHeightViewPager;
import com.flyco.tablayout.CommonTabLayout;

public class PhoneLoginActivityBinding<T extends PhoneLoginActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null state is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each findRequiredViewAsType fails, naming the field through its quoted description, when the
   * id is absent from source or the view has another type. So the layout must hold all twelve ids.
   */
  public PhoneLoginActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.btnPhoneLogin = finder.findRequiredViewAsType(source, R.id.btn_phone_login, "field 'btnPhoneLogin'", TextView.class);
    target.tvWechatLogin = finder.findRequiredViewAsType(source, R.id.tv_wechat_login, "field 'tvWechatLogin'", TextView.class);
    target.tvRegister = finder.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
    target.rlLoginTopBg = finder.findRequiredViewAsType(source, R.id.rl_login_top_bg, "field 'rlLoginTopBg'", RelativeLayout.class);
    target.tvChooseService = finder.findRequiredViewAsType(source, R.id.tv_choose_service, "field 'tvChooseService'", TextView.class);
    target.tvChooseDerma = finder.findRequiredViewAsType(source, R.id.tv_choose_derma, "field 'tvChooseDerma'", TextView.class);
    target.ivLogo = finder.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.vpChooseLogin = finder.findRequiredViewAsType(source, R.id.vp_choose_login, "field 'vpChooseLogin'", WrapContentHeightViewPager.class);
    target.tlTabLayout = finder.findRequiredViewAsType(source, R.id.tl_tab_layout, "field 'tlTabLayout'", CommonTabLayout.class);
    target.tvForgetPwd = finder.findRequiredViewAsType(source, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    target.rlRoot = finder.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.rlScroll = finder.findRequiredViewAsType(source, R.id.rl_scroll, "field 'rlScroll'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnPhoneLogin = null;
    target.tvWechatLogin = null;
    target.tvRegister = null;
    target.rlLoginTopBg = null;
    target.tvChooseService = null;
    target.tvChooseDerma = null;
    target.ivLogo = null;
    target.vpChooseLogin = null;
    target.tlTabLayout = null;
    target.tvForgetPwd = null;
    target.rlRoot = null;
    target.rlScroll = null;

    // Cleared last, so that the check above trips on the next call.
    this.target = null;
  }
}
