/*
 * The limit comes from the styled maxHeight attribute, can be changed later by setMaxHeight (which
 * asks for a new layout), and takes effect in onMeasure by rewriting the height spec before
 * WebView measures its page.
 */
package com.welsarel.zhejiangjiuyu.widget.webView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

import com.welsarel.zhejiangjiuyu.R;

/**
 * 限制最大高度的WebView
 * <p>
 * Grows with its page up to maxHeight (pixels; from the maxHeight attribute or setMaxHeight) and
 * scrolls beyond it. 0 means no limit.
 */
public class MaxHeighWebView extends WebView {

    private int maxHeight;

    public MaxHeighWebView(Context context) {
        this(context, null);
    }

    public MaxHeighWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public MaxHeighWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeighWebView, defStyleAttr, 0);
        // Without the attribute the limit is 0, which onMeasure skips.
        maxHeight = a.getDimensionPixelSize(R.styleable.MaxHeighWebView_maxHeight, 0);
        a.recycle();
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            int mode = View.MeasureSpec.getMode(heightMeasureSpec);
            int size = View.MeasureSpec.getSize(heightMeasureSpec);
            // With maxHeight 600: AT_MOST 1000 becomes AT_MOST 600; UNSPECIFIED becomes AT_MOST
            // 600; EXACTLY 1000 becomes EXACTLY 600; EXACTLY 400 or AT_MOST 400 stays unchanged.
            if (mode == View.MeasureSpec.UNSPECIFIED || size > maxHeight) {
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight,
                        mode == View.MeasureSpec.EXACTLY ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
