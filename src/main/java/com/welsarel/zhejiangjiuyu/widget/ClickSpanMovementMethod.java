package com.welsarel.zhejiangjiuyu.widget;

import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Movement method for comment rows: a touch on a ClickableSpan clicks that span, with the span
 * shown in clickableSpanBgColor while it is pressed; a touch anywhere else is left to the
 * TextView's own click and long click, with the whole view shown in textViewBgColor while it is
 * pressed. isTouchable() tells the TextView's listeners which of the two the last touch was.
 */
public class ClickSpanMovementMethod extends BaseMovementMethod {

    private final int textViewBgColor;
    private final int clickableSpanBgColor;

    private boolean touchable = true;
    private ClickableSpan pressedSpan;
    private BackgroundColorSpan pressedSpanBg;
    private Drawable savedBackground;
    private TextView pressedView;

    public ClickSpanMovementMethod(int textViewBgColor, int clickableSpanBgColor) {
        this.textViewBgColor = textViewBgColor;
        this.clickableSpanBgColor = clickableSpanBgColor;
    }

    /**
     * True when the last touch was not on a ClickableSpan, so it belongs to the TextView.
     */
    public boolean isTouchable() {
        return touchable;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressedSpan = findSpan(widget, buffer, event);
                if (pressedSpan != null) {
                    touchable = false;
                    pressedSpanBg = new BackgroundColorSpan(clickableSpanBgColor);
                    buffer.setSpan(pressedSpanBg, buffer.getSpanStart(pressedSpan), buffer.getSpanEnd(pressedSpan),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    return true;
                }
                touchable = true;
                pressedView = widget;
                savedBackground = widget.getBackground();
                widget.setBackgroundColor(textViewBgColor);
                return false;
            case MotionEvent.ACTION_MOVE:
                if (pressedSpan != null && findSpan(widget, buffer, event) != pressedSpan) {
                    // Moved off the span: no click when the finger lifts.
                    clearSpan(buffer);
                }
                return pressedSpan != null;
            case MotionEvent.ACTION_UP:
                if (pressedSpan != null) {
                    ClickableSpan span = pressedSpan;
                    clearSpan(buffer);
                    span.onClick(widget);
                    return true;
                }
                restoreBackground();
                return false;
            case MotionEvent.ACTION_CANCEL:
                clearSpan(buffer);
                restoreBackground();
                return false;
            default:
                return false;
        }
    }

    private ClickableSpan findSpan(TextView widget, Spannable buffer, MotionEvent event) {
        Layout layout = widget.getLayout();
        if (layout == null) {
            return null;
        }
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        int line = layout.getLineForVertical(y);
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }

    private void clearSpan(Spannable buffer) {
        if (pressedSpanBg != null) {
            buffer.removeSpan(pressedSpanBg);
            pressedSpanBg = null;
        }
        pressedSpan = null;
    }

    private void restoreBackground() {
        if (pressedView != null) {
            pressedView.setBackground(savedBackground);
            pressedView = null;
            savedBackground = null;
        }
    }
}
