/*
 * Binds the toolbar and the nickname EditText of a ChangeWechatUserActivity by id in the
 * constructor, and nulls both fields in unbind. No listeners are attached, so unbind only clears
 * fields.
 */
package com.welsarel.zhejiangjiuyu.ui.userdata.activity;

import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class ChangeWechatUserActivity_ViewBinding<T extends ChangeWechatUserActivity> implements Unbinder {
    protected T target;

    public ChangeWechatUserActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.toolBar = finder.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.etNickName = finder.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one ends by nulling target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.toolBar = null;
        target.etNickName = null;

        this.target = null;
    }
}
