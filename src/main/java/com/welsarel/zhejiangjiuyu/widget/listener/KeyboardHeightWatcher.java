/*
 * Detects the soft keyboard being shown or hidden from changes in the height of the window's
 * visible display frame. The height is checked on every global layout of the activity's decor
 * view. attach builds a watcher and sets its listener, and nothing here removes the layout
 * listener.
 */
package com.welsarel.zhejiangjiuyu.widget.listener;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardHeightWatcher {
    private KeyboardListener listener;
    private View rootView;
    /**
     * Holds the visible frame height at the last accepted change. A value of 0 means no layout has
     * been seen yet, so the first pass only records the baseline.
     */
    int lastHeight;

    public KeyboardHeightWatcher(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        rootView.getWindowVisibleDisplayFrame(r);
                        int height = r.height();
                        if (lastHeight == 0) {
                            lastHeight = height;
                        } else {
                            if (lastHeight != height) {
                                // Only differences over 200 px count. Smaller ones leave the old
                                // baseline, so several small steps can add up to a report. For
                                // example, 1800 to 1100 reports a shown keyboard with 700, and
                                // going back to 1800 reports hidden with 700.
                                if (lastHeight - height > 200) {
                                    if (listener != null) {
                                        listener.onKeyboardShown(lastHeight - height);
                                    }
                                    lastHeight = height;
                                } else if (height - lastHeight > 200) {
                                    if (listener != null) {
                                        listener.onKeyboardHidden(height - lastHeight);
                                    }
                                    lastHeight = height;
                                }
                            }
                        }
                    }
                });
    }

    private void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    public static void attach(Activity activity, KeyboardListener listener) {
        // The listener is set after the layout listener is registered. A change detected before
        // that finds it null, but the baseline still moves.
        new KeyboardHeightWatcher(activity).setListener(listener);
    }

    public interface KeyboardListener {
        public void onKeyboardShown(int height);

        public void onKeyboardHidden(int height);
    }
}
