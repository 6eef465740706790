/*
 * Binds a FirstSettingPwdActivity's toolbar, password field and password-visibility icon, and
 * routes clicks on that icon and on the confirm button to the activity's onViewClicked.
 * Construction does all lookups and listener setup; unbind reverses it by nulling the activity
 * fields and detaching both listeners, and it can run only once.
 */
package com.welsarel.zhejiangjiuyu.ui.login;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class FirstSettingPwdUnbinder<T extends FirstSettingPwdActivity> implements Unbinder {
    protected T target;

    private View checkPwdView;

    private View confirmView;

    public FirstSettingPwdUnbinder(final T target, Finder finder, Object source) {
        this.target = target;

        target.toolBar = finder.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.edLoginPwd = finder.findRequiredViewAsType(source, R.id.ed_login_pwd, "field 'edLoginPwd'", EditText.class);
        // One lookup serves both the ivCheckPwd field and the click listener, so the raw view is
        // also kept in checkPwdView for unbind.
        View view = finder.findRequiredView(source, R.id.iv_check_pwd, "field 'ivCheckPwd' and method 'onViewClicked'");
        target.ivCheckPwd = finder.castView(view, R.id.iv_check_pwd, "field 'ivCheckPwd'", ImageView.class);
        checkPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The confirm button gets a listener but no activity field, so confirmView is the only
        // handle left for detaching it later.
        view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        confirmView = view;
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
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.toolBar = null;
            target.edLoginPwd = null;
            target.ivCheckPwd = null;
            // Listeners are removed because the anonymous classes capture target and would
            // otherwise keep referencing the activity through the views.
            checkPwdView.setOnClickListener(null);
            checkPwdView = null;
            confirmView.setOnClickListener(null);
            confirmView = null;
            this.target = null;
        }
    }
}
