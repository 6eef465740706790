/*
 * Image view that clips its drawn image to the largest centred circle, then strokes an optional
 * ring on top. The ring's width and colour come from the civBorderWidth and civBorderColor
 * attributes, with defaults of 0 and white.
 */
package com.welsarel.zhejiangjiuyu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.welsarel.zhejiangjiuyu.R;

/**
 * 圆形头像
 * <p>
 * Draws its image clipped to the largest circle that fits the view, with an optional ring of
 * civBorderWidth in civBorderColor round it.
 */
public class CircleImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float borderWidth;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyleAttr, 0);
        borderWidth = a.getDimension(R.styleable.CircleImageView_civBorderWidth, 0);
        borderPaint.setColor(a.getColor(R.styleable.CircleImageView_civBorderColor, Color.WHITE));
        a.recycle();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        // One Path is kept and reset on each draw instead of a new one being made per frame.
        clipPath.reset();
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        // Restoring before the ring keeps the clip from applying to it.
        canvas.restoreToCount(save);
        if (borderWidth > 0) {
            // The stroke is centred on the circle, so the radius shrinks by half the width to keep
            // the ring inside the view: a 100x80 view with width 4 draws radius 38, covering 36 to
            // 40.
            canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
        }
    }
}
