/*
 * Binds the views of a TeamSameLevelAgencyActivity layout into the activity's fields and sends
 * taps on the day-select text and the back image to its onViewClicked. The constructor looks up
 * each view through the Finder, which throws if a required id is absent; the description string
 * names the field or method in that error. It keeps the two clicked views so that unbind can
 * detach their listeners. unbind clears the activity's fields, then removes the listeners, then
 * drops the target, so calling it a second time throws IllegalStateException.
 */
package com.welsarel.zhejiangjiuyu.ui.team.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class SameLevelAgencyActivityBinding<T extends TeamSameLevelAgencyActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener; the same view is also stored in
     * target.mDaySelectView.
     */
    private View daySelectClickView;
    private View backClickView;

    public SameLevelAgencyActivityBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.rlContent = finder.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RecyclerView.class);
        view = finder.findRequiredView(source, R.id.tv_day_select, "field 'mDaySelectView' and method 'onViewClicked'");
        target.mDaySelectView = finder.castView(view, R.id.tv_day_select, "field 'mDaySelectView'", TextView.class);
        daySelectClickView = view;
        // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before it re-enables
        // itself after the previous click. Both clicked views call the same onViewClicked and pass
        // the tapped view, so the activity tells them apart by that argument.
        daySelectClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTitleViewArea = finder.findRequiredViewAsType(source, R.id.rl_title_view, "field 'mTitleViewArea'", RelativeLayout.class);
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mBackView' and method 'onViewClicked'");
        target.mBackView = finder.castView(view, R.id.iv_back, "field 'mBackView'", ImageView.class);
        backClickView = view;
        backClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTitleView = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleView'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rlContent = null;
        target.mDaySelectView = null;
        target.mTitleViewArea = null;
        target.mBackView = null;
        target.mTitleView = null;

        daySelectClickView.setOnClickListener(null);
        daySelectClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;

        this.target = null;
    }
}
