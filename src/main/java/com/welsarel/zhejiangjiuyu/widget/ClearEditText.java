package com.welsarel.zhejiangjiuyu.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.welsarel.zhejiangjiuyu.R;

/**
 * 带清除按钮的输入框
 * <p>
 * While the field has focus and holds text, a clear button shows at its right end (the right
 * compound drawable from the layout, or a default one). A tap on it empties the field and tells
 * the ClearTextListener. Focus changes are reported to the FocusChangeListener as well as to any
 * View.OnFocusChangeListener that is set.
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable clearDrawable;
    private boolean focused;
    private ClearTextListener clearTextListener;
    private FocusChangeListener focusChangeListener;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(getContext(), R.drawable.widget_clear_edit_text_icon);
        }
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
    }

    /**
     * Called when the clear button empties the field.
     */
    public void setOnClearTextListener(ClearTextListener clearTextListener) {
        this.clearTextListener = clearTextListener;
    }

    /**
     * Called whenever the field gains or loses focus.
     */
    public void setFocusChangeListener(FocusChangeListener focusChangeListener) {
        this.focusChangeListener = focusChangeListener;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        this.focused = focused;
        setClearIconVisible(focused && length() > 0);
        if (focusChangeListener != null) {
            focusChangeListener.onFocusChanged(focused);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also runs from the super constructor, before init() has set the drawable.
        if (clearDrawable != null) {
            setClearIconVisible(focused && text.length() > 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int right = getWidth() - getPaddingRight();
            int left = right - clearDrawable.getBounds().width();
            if (event.getX() >= left && event.getX() <= right) {
                setText("");
                if (clearTextListener != null) {
                    clearTextListener.onClearText();
                }
            }
        }
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    /**
     * 清除按钮被点击
     */
    public interface ClearTextListener {
        void onClearText();
    }

    /**
     * 输入框焦点变化
     */
    public interface FocusChangeListener {
        void onFocusChanged(boolean hasFocus);
    }
}
