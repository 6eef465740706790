/*
 * Fills LoginActivity's seven bound view fields from the source when constructed and nulls them on
 * unbind. It attaches no listeners; LoginActivity sets its own click listeners in bindListeners.
 */
package com.welsarel.zhejiangjiuyu.ui.login;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class LoginActivityUnbinder<T extends LoginActivity> implements Unbinder {
    protected T target;


    /**
     * Every lookup is required, so a layout missing any of these ids, or holding a different view
     * type under one, fails here rather than later in the activity.
     */
    public LoginActivityUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        target.vpLogin = finder.findRequiredViewAsType(source, R.id.vp_login, "field 'vpLogin'", ViewPager.class);
        target.viewIndexFirst = finder.findRequiredViewAsType(source, R.id.view_index_first, "field 'viewIndexFirst'", LinearLayout.class);
        target.viewIndexSecond = finder.findRequiredViewAsType(source, R.id.view_index_second, "field 'viewIndexSecond'", LinearLayout.class);
        target.viewIndexThird = finder.findRequiredViewAsType(source, R.id.view_index_third, "field 'viewIndexThird'", LinearLayout.class);
        target.btnWechatLogin = finder.findRequiredViewAsType(source, R.id.btn_wechat_login, "field 'btnWechatLogin'", TextView.class);
        target.btnPhoneLogin = finder.findRequiredViewAsType(source, R.id.btn_phone_login, "field 'btnPhoneLogin'", TextView.class);
        target.tvRegister = finder.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a repeated call throws rather than silently
        // passing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.vpLogin = null;
            target.viewIndexFirst = null;
            target.viewIndexSecond = null;
            target.viewIndexThird = null;
            target.btnWechatLogin = null;
            target.btnPhoneLogin = null;
            target.tvRegister = null;
            this.target = null;
        }
    }
}
