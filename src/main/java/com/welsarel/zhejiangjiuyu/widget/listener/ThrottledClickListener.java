/*
 * Forwards clicks to onThrottledClick at most once per second, dropping clicks that come within
 * 1000 ms of the last accepted one.
 */
package com.welsarel.zhejiangjiuyu.widget.listener;

import android.view.View;

import com.welsarel.zhejiangjiuyu.util.DateUtil;

/**
 * 防止重复点击
 */
public abstract class ThrottledClickListener implements View.OnClickListener {
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long timeNow = DateUtil.getCurrentTimeMillis();
        // The comparison is strictly greater, so a click exactly 1000 ms later is still dropped.
        if (timeNow - lastClickTime > 1000) {
            lastClickTime = timeNow;
            onThrottledClick(v);
        }
    }

    public abstract void onThrottledClick(View v);
}
