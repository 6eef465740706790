/*
 * Pull-to-refresh header for the home screen that swaps between a spinning loading icon and a
 * success icon as the hosting refresh layout calls the IRefreshHeader callbacks. refreshing spins
 * the loading icon, complete stops it and shows success, and reset restores the starting look for
 * the next pull; drag position and pull are ignored.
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
 * 首页下拉刷新自定义头
 *
 */
public class HomeRefreshHeader extends FrameLayout implements IRefreshHeader {

    private View successIcon;
    private View loadingIcon;
    private Animation loadingAnim;

    public HomeRefreshHeader(Context context) {
        this(context,null);
    }

    public HomeRefreshHeader(Context context, AttributeSet attrs){
        super(context,attrs);
        // Loaded once and reused for every cycle; only refreshing() starts it.
        loadingAnim = AnimationUtils.loadAnimation(context,R.anim.rotate_infinite);
        // Inflated into this layout before the findViewById calls, so both icons exist when looked
        // up.
        inflate(context, R.layout.item_home_refresh_header,this);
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
        // Drops the rotation started in refreshing so it does not keep running on the hidden icon.
        loadingIcon.clearAnimation();
        successIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void reset() {
        // Back to a visible, still loading icon, ready for the next refreshing call.
        successIcon.setVisibility(INVISIBLE);
        loadingIcon.setVisibility(VISIBLE);
        loadingIcon.clearAnimation();
    }

}
