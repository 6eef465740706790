package com.welsarel.zhejiangjiuyu.util;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * 叠加在界面上的视图栈，返回键先逐层关闭它们
 * <p>
 * The screens ask it on Back before their own handling. Nothing in the app puts a view on the
 * stack at present, so it reports nothing showing and Back goes straight to the screen.
 */
public class ViewStackManager {

    private static ViewStackManager instance;

    private final Deque<View> views = new ArrayDeque<>();

    private ViewStackManager() {
    }

    public static synchronized ViewStackManager getInstance() {
        if (instance == null) {
            instance = new ViewStackManager();
        }
        return instance;
    }

    /**
     * 是否有视图在显示
     */
    public boolean isShowing() {
        return !views.isEmpty();
    }

    /**
     * 关闭全部视图
     */
    public void dismiss() {
        while (!views.isEmpty()) {
            remove(views.pop());
        }
    }

    /**
     * 是否还能后退一层
     */
    public boolean canGoBack() {
        return !views.isEmpty();
    }

    /**
     * 关闭最上面的一层
     */
    public void goBack() {
        if (!views.isEmpty()) {
            remove(views.pop());
        }
    }

    private static void remove(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
