/*
 * Creates the FeedBackActivityViewBinding for a target and returns it as the Unbinder that the
 * caller keeps to clear the bindings later.
 */
package com.welsarel.zhejiangjiuyu.ui.feedback;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FeedBackActivity_ViewBinder implements ViewBinder<FeedBackActivity> {

    @Override
    public Unbinder bind(Finder finder, FeedBackActivity target, Object source) {
        return new FeedBackActivityViewBinding<>(target, finder, source);
    }

}
