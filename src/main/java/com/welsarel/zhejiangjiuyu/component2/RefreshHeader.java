/*
 * Generic pull-to-refresh header that shows a rotating loading icon while refreshing and a success
 * icon afterwards, driven by the IRefreshHeader callbacks of the refresh layout that hosts it. The
 * expected cycle is refreshing, then complete, then reset, which puts the icons back for the next
 * pull; onPositionChange and pull do nothing.
 */
package com.welsarel.zhejiangjiuyu.component2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.ajguan.library.State;
import com.ajguan.library.IRefreshHeader;
import com.welsarel.zhejiangjiuyu.R;

/**
 * 下拉刷新自定义头
 *
 */
public class RefreshHeader extends FrameLayout implements IRefreshHeader {

    private View successIcon;
    private View loadingIcon;
    private Animation loadingAnim;

    public RefreshHeader(Context context) {
        this(context,null);
    }

    public RefreshHeader(Context context, AttributeSet attrs){
        super(context,attrs);
        // One animation instance, loaded once and restarted by refreshing() on each cycle.
        loadingAnim = AnimationUtils.loadAnimation(context,R.anim.rotate_infinite);
        // Must run before the two findViewById calls, which search the children this inflation
        // adds.
        inflate(context, R.layout.layout_refresh_header,this);
        successIcon = findViewById(R.id.successIcon);
        loadingIcon = findViewById(R.id.loadingIcon);
    }

    @Override
    public void onPositionChange(float percent, float offset, float headerHeight, boolean isDragging, State state) {

    }

    @Override
    public void pull() {

    }

    @Override
    public void refreshing() {
        loadingIcon.startAnimation(loadingAnim);
    }

    @Override
    public void complete() {
        loadingIcon.setVisibility(INVISIBLE);
        // Stops the infinite rotation so it does not continue after the icon is hidden.
        loadingIcon.clearAnimation();
        successIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void reset() {
        // Restores the starting state: success hidden, loading shown and not spinning.
        successIcon.setVisibility(INVISIBLE);
        loadingIcon.setVisibility(VISIBLE);
        loadingIcon.clearAnimation();
    }

}
