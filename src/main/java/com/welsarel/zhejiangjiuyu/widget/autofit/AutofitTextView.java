package com.welsarel.zhejiangjiuyu.widget.autofit;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 字号自动缩小以适应宽度的TextView
 * <p>
 * A TextView wrapped by an AutofitHelper: its text shrinks, down to minTextSize, until it fits
 * the view's width within its line limit. The size set through setTextSize is the largest it
 * shows.
 */
public class AutofitTextView extends AppCompatTextView {

    private AutofitHelper helper;

    public AutofitTextView(Context context) {
        super(context);
        init(null, 0);
    }

    public AutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public AutofitTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        helper = AutofitHelper.create(this, attrs, defStyle);
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // The super constructor may set a size before the helper exists.
        if (helper != null) {
            helper.setTextSize(unit, size);
        }
    }

    @Override
    public void setLines(int lines) {
        super.setLines(lines);
        if (helper != null) {
            helper.setMaxLines(lines);
        }
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        if (helper != null) {
            helper.setMaxLines(maxLines);
        }
    }
}
