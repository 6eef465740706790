/*
 * Detects the soft keyboard opening and closing by checking the height of the window's visible
 * display frame after each global layout pass of the decor view. The constructor registers the
 * layout listener, and attach then gives it the KeyboardListener that receives each change in
 * pixels.
 */
package com.welsarel.zhejiangjiuyu.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardHeightHelper {
    private View decorView;
    /**
     * Baseline visible height; 0 means nothing has been measured yet, so the first callback only
     * records it.
     */
    int lastVisibleHeight;
    private KeyboardListener listener;

    public interface KeyboardListener {
        void onKeyboardShown(int height);
        void onKeyboardHidden(int height);
    }

    private void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    public KeyboardHeightHelper(Activity activity) {
        this.decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                int displayHeight = r.height();
                System.out.println(displayHeight + "");
                if (lastVisibleHeight == 0) {
                    lastVisibleHeight = displayHeight;
                } else {
                    if (lastVisibleHeight != displayHeight) {
                        // A drop of more than 200 pixels counts as shown: baseline 1920 and new
                        // height 1100 call onKeyboardShown(820) and make 1100 the baseline.
                        // Smaller changes keep the old baseline.
                        if (lastVisibleHeight - displayHeight > 200) {
                            if (listener != null) {
                                listener.onKeyboardShown(lastVisibleHeight - displayHeight);
                            }
                            lastVisibleHeight = displayHeight;
                        } else if (displayHeight - lastVisibleHeight > 200) {
                            if (listener != null) {
                                listener.onKeyboardHidden(displayHeight - lastVisibleHeight);
                            }
                            lastVisibleHeight = displayHeight;
                        }
                    }
                }
            }
        });
    }

    /**
     * setListener is private, so this is the only shown way to set a listener. Without one,
     * changes still move the baseline but no callback runs.
     */
    public static void attach(Activity activity, KeyboardListener listener) {
        new KeyboardHeightHelper(activity).setListener(listener);
    }
}
