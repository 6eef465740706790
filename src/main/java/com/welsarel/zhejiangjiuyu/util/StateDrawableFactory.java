/*
 * Builds a StateListDrawable from up to four drawable resource ids, loaded through the application
 * instance. A -1 in any slot leaves that state with no drawable.
 */
package com.welsarel.zhejiangjiuyu.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import com.welsarel.zhejiangjiuyu.base.app.AnXinApplication;

public class StateDrawableFactory {
    public static StateListDrawable createStateDrawable(int normal,
                                                        int pressed,
                                                        int focused,
                                                        int windowFocused) {
        // StateListDrawable uses the first state set that matches, so the order below matters. A
        // pressed enabled view shows pressed, an enabled focused view shows focused, and any other
        // enabled view shows normal. The focused-only and window-focused entries are reached only
        // by disabled views, and the empty set catches the rest with normal.
        StateListDrawable stateLD = new StateListDrawable();

        Context context= AnXinApplication.getInstance();
        // For example, createStateDrawable(a, b, -1, -1) gives null for both focus entries, which
        // then draw nothing.
        Drawable normalDrawable = normal == -1 ? null
                : context.getResources().getDrawable(normal);
        Drawable pressedDrawable = pressed == -1 ? null
                : context.getResources().getDrawable(pressed);
        Drawable focusedDrawable = focused == -1 ? null
                : context.getResources().getDrawable(focused);
        Drawable windowFocusedDrawable = windowFocused == -1 ? null
                : context.getResources().getDrawable(windowFocused);

        // 按下时的效果
        stateLD.addState(
                new int[] { android.R.attr.state_pressed,
                        android.R.attr.state_enabled }, pressedDrawable);
        // 没有触摸的时候焦点的效果
        stateLD.addState(
                new int[] { android.R.attr.state_enabled,
                        android.R.attr.state_focused }, focusedDrawable);
        // 没有选中的时候效果
        stateLD.addState(new int[] { android.R.attr.state_enabled },
                normalDrawable);
        // 获得焦点时的效果
        stateLD.addState(new int[] { android.R.attr.state_focused },
                focusedDrawable);
        // 窗口获得焦点时的效果
        stateLD.addState(new int[] { android.R.attr.state_window_focused },
                windowFocusedDrawable);
        // 其它情况效果
        stateLD.addState(new int[] {}, normalDrawable);

        return stateLD;
    }
}
