/*
 * Binds the message list screen's tab layout and view pager and routes back-view clicks to back()
 * through a debounced listener. unbind works only once: it throws when target is already null,
 * otherwise clears both views, detaches the listener and nulls target, so a second call fails.
 */
package com.welsarel.zhejiangjiuyu.ui.message.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class MessageListActivityUnbinder<T extends MessageListActivity> implements Unbinder {
    protected T target;
    /**
     * Kept so unbind can detach its click listener.
     */
    private View backButton;

    public MessageListActivityUnbinder(final T target, Finder finder, Object source) {
        this.target = target;
        target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tl_tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = finder.findRequiredViewAsType(source, R.id.vp_view_pager, "field 'mViewPager'", ViewPager.class);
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
        T target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mTabLayout = null;
        target.mViewPager = null;
        backButton.setOnClickListener(null);
        backButton = null;
        this.target = null;
    }
}
