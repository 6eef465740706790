/*
 * Looks up the views of a ChangePwdActivity through a ButterKnife Finder, stores them in the
 * activity's fields, and routes events back to the activity's handler methods: focus changes on
 * the two edit texts go to onViewFocusChange, and clicks on the get-code text, the password-check
 * image and the confirm button go to onViewClicked. The constructor does every lookup and all
 * listener wiring at once. unbind must be called once afterwards to null the activity's fields and
 * detach the listeners. The private view fields let unbind reach the views that got listeners.
 */
package com.welsarel.zhejiangjiuyu.ui.userdata.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class ChangePwdActivity_ViewBinding<T extends ChangePwdActivity> implements Unbinder {
    /**
     * Activity that receives the views. unbind sets it to null, which is how a second unbind call
     * is detected.
     */
    protected T target;

    /**
     * Each view given a listener is kept here so unbind can clear that listener. The constructor
     * sets every one of them, so unbind can use them without null checks.
     */
    private View viewEdLoginCode;

    private View viewTvGetCode;

    private View viewEdLoginPwd;

    private View viewIvCheckPwd;

    private View viewBtnConfirm;

    public ChangePwdActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;


        // findRequiredViewAsType fails if the id is absent or the view is not a Toolbar. The
        // quoted text names the field in that failure message.
        target.toolBar = finder.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        View view;
        // A view that also gets a listener is first found as a plain View and then cast. The same
        // View object is stored for unbind and given its listener.
        view = finder.findRequiredView(source, R.id.ed_login_code, "field 'edLoginCode' and method 'onViewFocusChange'");
        target.edLoginCode = finder.castView(view, R.id.ed_login_code, "field 'edLoginCode'", EditText.class);
        viewEdLoginCode = view;
        // The login-code and password edit texts share onViewFocusChange, and the activity tells
        // them apart by the View argument.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onViewFocusChange(v, hasFocus);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = finder.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        viewTvGetCode = view;
        // DebouncingOnClickListener calls doClick instead of onClick and ignores clicks that
        // arrive before it re-enables itself after a handled click, so rapid taps reach
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llLoginCode = finder.findRequiredViewAsType(source, R.id.ll_login_code, "field 'llLoginCode'", LinearLayout.class);
        view = finder.findRequiredView(source, R.id.ed_login_pwd, "field 'edLoginPwd' and method 'onViewFocusChange'");
        target.edLoginPwd = finder.castView(view, R.id.ed_login_pwd, "field 'edLoginPwd'", EditText.class);
        viewEdLoginPwd = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onViewFocusChange(v, hasFocus);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_check_pwd, "field 'ivCheckPwd' and method 'onViewClicked'");
        target.ivCheckPwd = finder.castView(view, R.id.iv_check_pwd, "field 'ivCheckPwd'", ImageView.class);
        viewIvCheckPwd = view;
        // This view shares onViewClicked with the get-code text and the confirm button, and the
        // activity distinguishes the three by the View passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llLoginPwd = finder.findRequiredViewAsType(source, R.id.ll_login_pwd, "field 'llLoginPwd'", LinearLayout.class);
        target.mPhoneNum = finder.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mPhoneNum'", TextView.class);
        view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mConfirmBtn' and method 'onViewClicked'");
        target.mConfirmBtn = finder.castView(view, R.id.btn_confirm, "field 'mConfirmBtn'", TextView.class);
        viewBtnConfirm = view;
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
        // A repeated unbind throws here instead of dereferencing view references that were already
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.toolBar = null;
        target.edLoginCode = null;
        target.tvGetCode = null;
        target.llLoginCode = null;
        target.edLoginPwd = null;
        target.ivCheckPwd = null;
        target.llLoginPwd = null;
        target.mPhoneNum = null;
        target.mConfirmBtn = null;

        // Removing the listeners stops later focus changes and clicks from calling the activity's
        // handlers after its fields were nulled.
        viewEdLoginCode.setOnFocusChangeListener(null);
        viewEdLoginCode = null;
        viewTvGetCode.setOnClickListener(null);
        viewTvGetCode = null;
        viewEdLoginPwd.setOnFocusChangeListener(null);
        viewEdLoginPwd = null;
        viewIvCheckPwd.setOnClickListener(null);
        viewIvCheckPwd = null;
        viewBtnConfirm.setOnClickListener(null);
        viewBtnConfirm = null;

        // target is cleared last, so the check at the top treats this binding as spent.
        this.target = null;
    }
}
