/*
 * Draws a dashed line by repeatedly drawing one dash segment and shifting the canvas by dash
 * length plus gap. Length, gap, stroke width, colour and orientation come from styled attributes
 * read in the constructor. onMeasure makes the cross-axis size exactly the stroke width. onDraw
 * draws vertically for orientation 1 and horizontally for any other value.
 */
package com.welsarel.zhejiangjiuyu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.welsarel.zhejiangjiuyu.R;

/**
 * 虚线
 *
 */
public class DashView extends View {

	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	
	/**
	 * Space between dashes in pixels; default 100.
	 */
	private float gap;

	private int lineColor;

	private float dashLength;

	private float strokeWidth;

    /**
     * Space left after padding, stored by onMeasure; the draw loops use it as their limit.
     */
    private int contentHeight,contentWidth;

    /**
     * 虚线方向，0水平1垂直
     */
    private int dashOrientation;

	public DashView(Context context) {
		this(context, null);
	}
	
    public DashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DashView);
        // The defaults are in pixels.
        gap = a.getDimension(R.styleable.DashView_dashGap, 100);
        strokeWidth = a.getDimension(R.styleable.DashView_dashStrokeWidth, 10);
        dashLength = a.getDimension(R.styleable.DashView_dashLength, 100);
        lineColor = a.getColor(R.styleable.DashView_dashColor, 0xFF9E9E9E);
        dashOrientation = a.getInteger(R.styleable.DashView_dashOrientation, 0);
        
        paint.setColor(lineColor);
        paint.setStrokeWidth(strokeWidth);
        a.recycle();
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the spec size whatever its mode, so the measured length is the parent's offered
        // size minus padding.
        contentWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        contentHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        if (dashOrientation == 0) {
            // Thickness is strokeWidth truncated to int; a stroke of 10.6 px gives a 10 px tall
            // view.
            setMeasuredDimension(contentWidth, (int) strokeWidth);
        } else {
            setMeasuredDimension((int) strokeWidth, contentHeight);
        }
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        switch (dashOrientation) {
            case 1:
                drawVertical(canvas);
                break;
            default:
                drawHorizontal(canvas);
                break;
        }
    }
    
    /**
     * 画水平虚线
     * @param canvas 画布
     */
    public void drawHorizontal(Canvas canvas) {
        // Saved so the loop's translations can be undone by restore.
        canvas.save();
        float[] linePoints = new float[]{0, 0, dashLength, 0};
        // Shifting down by half the stroke centres the line across the view; with a stroke of 10
        // it sits at y=5 and covers 0–10.
        canvas.translate(0, (strokeWidth / 2));
        // With contentWidth 350, dash 100 and gap 100, dashes start at x=0 and 200; the next x
        // would be 400, past 350, so the loop stops.
        for (float x = 0; x <= contentWidth; x += dashLength + gap) {
            canvas.drawLines(linePoints, paint);
            canvas.translate(dashLength + gap, 0);
        }
        canvas.restore();
    }

    /**
     * 画垂直虚线
     * @param canvas 画布
     */
    public void drawVertical(Canvas canvas) {
        canvas.save();
        float[] linePoints = new float[]{0, 0, 0, dashLength};
        // Shifting right by half the stroke centres the line across the view's width.
        canvas.translate((strokeWidth / 2), 0);
        // Same stepping as the horizontal loop, bounded by contentHeight.
        for (float y = 0; y <= contentHeight; y += dashLength + gap) {
            canvas.drawLines(linePoints, paint);
            canvas.translate(0, dashLength + gap);
        }
        canvas.restore();
    }
}
