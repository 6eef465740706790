/*
 * Caps the ScrollView's height by passing the parent's height spec through
 * MaxHeightRecyclerView.limitHeight in onMeasure, before ScrollView measures. setMaxHeight stores
 * a new cap and requests layout, so the cap takes effect on the next measure pass.
 */
package com.welsarel.zhejiangjiuyu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.welsarel.zhejiangjiuyu.R;

/**
 * 限制最大高度的ScrollView
 * <p>
 * Grows with its content up to maxHeight (pixels; from the maxHeight attribute or setMaxHeight)
 * and scrolls beyond it. 0 means no limit.
 */
public class MaxHeightScrollerView extends ScrollView {

    private int maxHeight;

    public MaxHeightScrollerView(Context context) {
        this(context, null);
    }

    public MaxHeightScrollerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightScrollerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollerView, defStyleAttr, 0);
        // When the attribute is absent the cap is 0, which means no limit.
        maxHeight = a.getDimensionPixelSize(R.styleable.MaxHeightScrollerView_maxHeight, 0);
        a.recycle();
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With maxHeight 600, AT_MOST 900 becomes AT_MOST 600, so taller content scrolls. EXACTLY
        // 900 becomes EXACTLY 600, while AT_MOST 400 is left as it is.
        super.onMeasure(widthMeasureSpec, MaxHeightRecyclerView.limitHeight(heightMeasureSpec, maxHeight));
    }
}
