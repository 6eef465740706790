/*
 * Rounds the image's corners by clipping rather than by changing the bitmap. On each draw, onDraw
 * rebuilds a rounded-rectangle path from the view's current size, clips the canvas to it, lets
 * ImageView draw, and then restores the canvas. The path and rectangle are fields reused from draw
 * to draw.
 */
package com.welsarel.zhejiangjiuyu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.welsarel.zhejiangjiuyu.R;

/**
 * 圆角矩形图片
 * <p>
 * Draws its image clipped to a rectangle with rounded corners of rivCornerRadius (4 dp unless
 * set; 0 gives square corners).
 */
public class RectangleImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private float cornerRadius;

    public RectangleImageView(Context context) {
        this(context, null);
    }

    public RectangleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectangleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The 4 dp default is converted to pixels for this display and is used only when
        // rivCornerRadius is not set.
        float defaultRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                context.getResources().getDisplayMetrics());
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RectangleImageView, defStyleAttr, 0);
        cornerRadius = a.getDimension(R.styleable.RectangleImageView_rivCornerRadius, defaultRadius);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of zero or less skips clipping and draws as a plain ImageView.
        if (cornerRadius <= 0) {
            super.onDraw(canvas);
            return;
        }
        // The bounds span the whole view, padding included, so the corners are rounded at the
        // view's edges rather than at the image's.
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        // Saving and then restoring to this count keeps the clip from reaching anything drawn
        // after this view's content.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
