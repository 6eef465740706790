/*
 * Wires a BindThirdActivity to its layout with Butter Knife. The constructor looks up the required
 * toolbar and WeChat check box, stores them in the activity's fields, and routes debounced clicks
 * on the check box to the activity's onViewClicked. unbind reverses this once, clearing the fields
 * and the listener; a second call throws.
 */
package com.welsarel.zhejiangjiuyu.ui.userdata.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class BindThirdActivityViewBinder<T extends BindThirdActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can still detach the click listener after the activity's own check-box field
     * has been nulled.
     */
    private View wxCheckView;

    public BindThirdActivityViewBinder(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.toolBar = finder.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        view = finder.findRequiredView(source, R.id.cb_wx_check, "field 'cbWxCheck' and method 'onViewClicked'");
        target.cbWxCheck = finder.castView(view, R.id.cb_wx_check, "field 'cbWxCheck'", CheckBox.class);
        wxCheckView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolBar = null;
        target.cbWxCheck = null;

        wxCheckView.setOnClickListener(null);
        wxCheckView = null;

        this.target = null;
    }
}
