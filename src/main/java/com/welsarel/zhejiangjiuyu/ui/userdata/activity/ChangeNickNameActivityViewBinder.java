/*
 * Binds a ChangeNickNameActivity's required toolbar and nickname EditText into its fields with
 * Butter Knife, and clears both on unbind; no listeners are attached, so unbinding only nulls the
 * fields.
 */
package com.welsarel.zhejiangjiuyu.ui.userdata.activity;

import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class ChangeNickNameActivityViewBinder<T extends ChangeNickNameActivity> implements Unbinder {
    protected T target;

    public ChangeNickNameActivityViewBinder(final T target, Finder finder, Object source) {
        this.target = target;

        target.toolBar = finder.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.etNickName = finder.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind works once: after the first call target is null, and a repeat call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolBar = null;
        target.etNickName = null;

        this.target = null;
    }
}
