/*
 * Connects the layout views of a RegisterActivity to its fields and click handlers through Butter
 * Knife. The constructor looks up each view by id, stores it in the activity's field, and for each
 * clickable view also keeps a private reference so unbind can later detach the listener. Six views
 * route clicks to the activity: five to onViewClicked with the clicked view, and the back view to
 * back. unbind undoes all of this once and then clears the target, so a second call fails.
 */
package com.welsarel.zhejiangjiuyu.ui.register.activity;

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

public class RegisterActivityViewBinding<T extends RegisterActivity> implements Unbinder {
    /**
     * Set to null by unbind; that null is how a repeated unbind is detected.
     */
    protected T target;
    /**
     * The six View fields are kept only so unbind can remove their click listeners; the back view
     * and the login button have no activity field, so these are the binding's only references to
     * them.
     */
    private View ivCheckPwdView;
    private View tvGetCodeView;
    private View tvPhoneCodeLoginView;
    private View llChooseAreaView;
    private View ivBackView;
    private View btnPhoneLoginView;

    public RegisterActivityViewBinding(final T target, Finder finder, Object source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type; the quoted text names the field in that error.
        target.rlLoginCode = finder.findRequiredViewAsType(source, R.id.rl_login_code, "field 'rlLoginCode'", RelativeLayout.class);
        target.rlLoginPhonePwd = finder.findRequiredViewAsType(source, R.id.rl_login_phone_pwd, "field 'rlLoginPhonePwd'", RelativeLayout.class);
        target.edLoginPhoneByPwd = finder.findRequiredViewAsType(source, R.id.ed_login_phone_by_pwd, "field 'edLoginPhoneByPwd'", EditText.class);
        target.edLoginPwd = finder.findRequiredViewAsType(source, R.id.ed_login_pwd, "field 'edLoginPwd'", EditText.class);
        // One lookup serves both the field and the listener: findRequiredView fetches the view,
        // then castView checks it against ImageView before it goes into the field.
        View view = finder.findRequiredView(source, R.id.iv_check_pwd, "field 'ivCheckPwd' and method 'onViewClicked'");
        target.ivCheckPwd = finder.castView(view, R.id.iv_check_pwd, "field 'ivCheckPwd'", ImageView.class);
        this.ivCheckPwdView = view;
        // Butter Knife's DebouncingOnClickListener drops repeat clicks that arrive in quick
        // succession before calling doClick; the anonymous listener captures the final target, so
        // it keeps the activity reachable until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edLoginPhoneByCode = finder.findRequiredViewAsType(source, R.id.ed_login_phone_by_code, "field 'edLoginPhoneByCode'", EditText.class);
        target.edLoginCode = finder.findRequiredViewAsType(source, R.id.ed_login_code, "field 'edLoginCode'", EditText.class);
        // The local view variable is reused for each clickable lookup; each result is copied into
        // its own field before the variable is reassigned.
        view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = finder.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        this.tvGetCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_phone_code_login, "field 'tvPhoneCodeLogin' and method 'onViewClicked'");
        target.tvPhoneCodeLogin = finder.castView(view, R.id.tv_phone_code_login, "field 'tvPhoneCodeLogin'", TextView.class);
        this.tvPhoneCodeLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_choose_area, "field 'llChooseArea' and method 'onViewClicked'");
        target.llChooseArea = finder.castView(view, R.id.ll_choose_area, "field 'llChooseArea'", LinearLayout.class);
        this.llChooseAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvArea = finder.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.tvAreaNum = finder.findRequiredViewAsType(source, R.id.tv_area_num, "field 'tvAreaNum'", TextView.class);
        // Only a listener is wanted for the back view, so no activity field is set; the
        // description string names just the method.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
        this.ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        // The login button also gets only a listener, and its clicks share onViewClicked with the
        // other four clickable views.
        view = finder.findRequiredView(source, R.id.btn_phone_login, "method 'onViewClicked'");
        this.btnPhoneLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Read once into a local so the null check and all the clearing below act on the same
        // value.
        T target = this.target;
        // A second unbind ends here with IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Drops the activity's references to its bound views.
            target.rlLoginCode = null;
            target.rlLoginPhonePwd = null;
            target.edLoginPhoneByPwd = null;
            target.edLoginPwd = null;
            target.ivCheckPwd = null;
            target.edLoginPhoneByCode = null;
            target.edLoginCode = null;
            target.tvGetCode = null;
            target.tvPhoneCodeLogin = null;
            target.llChooseArea = null;
            target.tvArea = null;
            target.tvAreaNum = null;
            // Each listener is removed before its reference is dropped; the listeners hold the
            // activity, so leaving them on the views would keep it reachable through the views.
            this.ivCheckPwdView.setOnClickListener(null);
            this.ivCheckPwdView = null;
            this.tvGetCodeView.setOnClickListener(null);
            this.tvGetCodeView = null;
            this.tvPhoneCodeLoginView.setOnClickListener(null);
            this.tvPhoneCodeLoginView = null;
            this.llChooseAreaView.setOnClickListener(null);
            this.llChooseAreaView = null;
            this.ivBackView.setOnClickListener(null);
            this.ivBackView = null;
            this.btnPhoneLoginView.setOnClickListener(null);
            this.btnPhoneLoginView = null;
            // Cleared last, after every field and listener, so the null check above only marks the
            // binding as spent once everything is undone.
            this.target = null;
        }
    }
}
