/*
 * Binds the web message screen's title, picture and right-hand image views and routes clicks on
 * the back view to back() through a debounced listener, after the base unbinder binds its own
 * views. unbind calls the base unbind and then clears these same references and the listener.
 */
package com.welsarel.zhejiangjiuyu.ui.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpWebViewActivity_Unbinder;

public class MessageEventChoicenessActivityUnbinder<T extends MessageEventChoicenessActivity> extends BaseMvpWebViewActivity_Unbinder<T> {
    /**
     * Kept so unbind can detach its click listener.
     */
    private View backButton;

    public MessageEventChoicenessActivityUnbinder(final T target, Finder finder, Object source) {
        super(target, finder, source);
        target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivPic = finder.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        target.ivRight = finder.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        // A required lookup fails at bind time if the view is missing from the layout.
        backButton = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local before super.unbind, and the local is what the following lines clear.
        T target = this.target;
        super.unbind();
        target.tvTitle = null;
        target.ivPic = null;
        target.ivRight = null;
        backButton.setOnClickListener(null);
        backButton = null;
    }
}
