package com.welsarel.zhejiangjiuyu.enums;

import com.welsarel.zhejiangjiuyu.R;

/**
 * 界面切换动画：进入界面的动画和离开界面的动画成对使用
 * <p>
 * The ordinal travels in the "transition_animation" intent extra (BaseActivity, SimpleFragment),
 * so new constants go at the end.
 */
public enum ActivityTransition {

    /**
     * 从右向左进入（默认进入动画）
     */
    RIGHT_TO_LEFT(R.anim.transition_slide_in_right, R.anim.transition_slide_out_left),
    /**
     * 从左向右退出（默认退出动画，RIGHT_TO_LEFT 的反向）
     */
    LEFT_TO_RIGHT(R.anim.transition_slide_in_left, R.anim.transition_slide_out_right),
    /**
     * 从下向上进入
     */
    DOWN_TO_UP(R.anim.transition_slide_in_bottom, R.anim.transition_hold),
    /**
     * 从上向下退出（DOWN_TO_UP 的反向）
     */
    UP_TO_DOWN(R.anim.transition_hold, R.anim.transition_slide_out_bottom),
    /**
     * 淡入
     */
    ALPHA_IN(R.anim.transition_fade_in, R.anim.transition_hold),
    /**
     * 淡出（ALPHA_IN 的反向）
     */
    AlPHA_OUT(R.anim.transition_hold, R.anim.transition_fade_out);

    /**
     * Enter animation of the screen that comes to the front (first argument of
     * overridePendingTransition).
     */
    public final int inAnimId;

    /**
     * Exit animation of the screen that goes away (second argument of overridePendingTransition).
     */
    public final int outAnimId;

    ActivityTransition(int inAnimId, int outAnimId) {
        this.inAnimId = inAnimId;
        this.outAnimId = outAnimId;
    }

    /**
     * 打开界面时的默认动画
     */
    public static ActivityTransition getDefaultInTransition() {
        return RIGHT_TO_LEFT;
    }

    /**
     * 关闭界面时的默认动画
     */
    public static ActivityTransition getDefaultOutTransition() {
        return LEFT_TO_RIGHT;
    }
}
