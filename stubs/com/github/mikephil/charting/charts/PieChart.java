/*
 * Stand-in for MPAndroidChart 3.0 (com.github.PhilJay:MPAndroidChart), which no registry here
 * serves: a pie (or ring) chart view. It keeps its data and draws it plainly: one slice per entry
 * in the data set's colours, starting at the top and going clockwise, with the hole and the gaps
 * between slices. A tap on a slice highlights it (drawn a little larger) and reports it to the
 * OnChartValueSelectedListener; a tap beside the slices or on the highlighted slice clears the
 * highlight and reports onNothingSelected. Labels, values, centre text, the transparent circle,
 * legend and description are not drawn, and the pie does not turn by drag; their settings are kept.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class PieChart extends View {

    /** How far a highlighted slice reaches beyond the others, in dp. */
    private static final float SELECTION_SHIFT_DP = 8f;

    /** The first slice starts at the top. */
    private static final float START_ANGLE = 270f;

    private PieData data;

    private final Description description = new Description();

    private final Legend legend = new Legend();

    private OnChartValueSelectedListener selectionListener;

    /** Index of the highlighted slice, or -1. */
    private int highlightedIndex = -1;

    private String noDataText = "No chart data available.";

    /** Extra space around the pie, in dp: left, top, right, bottom. */
    private float offsetLeft, offsetTop, offsetRight, offsetBottom;

    /** Hole radius in percent of the pie's radius. */
    private float holeRadiusPercent = 50f;

    private float transparentCircleRadiusPercent = 55f;

    private boolean usePercentValues;

    private boolean drawEntryLabels = true;

    private boolean drawCenterText = true;

    private boolean rotationEnabled = true;

    private boolean touchEnabled = true;

    /** Share of each slice's sweep drawn so far (animateY), from 0 to 1. */
    private float phase = 1f;

    private ValueAnimator animator;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Path slicePath = new Path();

    private final RectF outerRect = new RectF();

    private final RectF innerRect = new RectF();

    private float centerX, centerY, radius;

    private float downX, downY;

    public PieChart(Context context) {
        super(context);
        init();
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        slicePaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.rgb(247, 189, 51));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dp(12f));
    }

    public void setData(PieData data) {
        this.data = data;
        this.highlightedIndex = -1;
        invalidate();
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
        invalidate();
    }

    /**
     * Highlights the given values without telling the listener; null or an empty array clears
     * the highlight.
     */
    public void highlightValues(Highlight[] highs) {
        if (highs == null || highs.length == 0 || highs[0] == null) {
            highlightedIndex = -1;
        } else {
            highlightedIndex = indexOf(highs[0]);
        }
        invalidate();
    }

    /**
     * Highlights one value (null clears the highlight) and tells the listener when callListener
     * is set.
     */
    public void highlightValue(Highlight high, boolean callListener) {
        int index = high == null ? -1 : indexOf(high);
        highlightedIndex = index;
        if (callListener && selectionListener != null) {
            if (index < 0) {
                selectionListener.onNothingSelected();
            } else {
                selectionListener.onValueSelected(data.getEntryForIndex(index), high);
            }
        }
        invalidate();
    }

    /** Whether a value is highlighted now. */
    public boolean valuesToHighlight() {
        return highlightedIndex >= 0;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    /** Text shown while the chart has no data; an empty text shows nothing. */
    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    /** Grows the slices from nothing to their full sweep over the given time. */
    public void animateY(int durationMillis) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        phase = 0f;
        animator.start();
    }

    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
        invalidate();
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadiusPercent = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        selectionListener = l;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = data == null ? 0f : data.getYValueSum();
        if (data == null || data.getEntryCount() == 0 || total <= 0f) {
            if (noDataText != null && noDataText.length() > 0) {
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            }
            return;
        }
        measurePie();
        if (radius <= 0f) {
            return;
        }
        float shift = dp(SELECTION_SHIFT_DP);
        float gap = dp(data.getSliceSpace());
        int count = data.getEntryCount();
        float angle = START_ANGLE;
        for (int i = 0; i < count; i++) {
            float value = Math.max(0f, data.getEntryForIndex(i).getValue());
            float sweep = value / total * 360f * phase;
            if (sweep > 0f) {
                float outer = i == highlightedIndex ? radius + shift : radius;
                drawSlice(canvas, angle, sweep, outer, count > 1 ? gap : 0f, data.getColor(i));
            }
            angle += sweep;
        }
    }

    /** Centre and radius of the pie: the largest circle inside the view, its padding and offsets. */
    private void measurePie() {
        float left = getPaddingLeft() + dp(offsetLeft);
        float top = getPaddingTop() + dp(offsetTop);
        float right = getWidth() - getPaddingRight() - dp(offsetRight);
        float bottom = getHeight() - getPaddingBottom() - dp(offsetBottom);
        centerX = (left + right) / 2f;
        centerY = (top + bottom) / 2f;
        // Room is left for a highlighted slice to grow.
        radius = Math.min(right - left, bottom - top) / 2f - dp(SELECTION_SHIFT_DP);
    }

    private void drawSlice(Canvas canvas, float start, float sweep, float outer, float gap, int color) {
        float inner = radius * holeRadiusPercent / 100f;
        // The gap is the same width at the outer edge as the slice space; half of it on each side.
        float outerGapAngle = (float) Math.toDegrees(gap / 2f / outer);
        float outerStart = start + outerGapAngle;
        float outerSweep = sweep - 2f * outerGapAngle;
        if (outerSweep <= 0f) {
            return;
        }
        outerRect.set(centerX - outer, centerY - outer, centerX + outer, centerY + outer);
        slicePath.reset();
        if (outerSweep >= 360f) {
            slicePath.addCircle(centerX, centerY, outer, Path.Direction.CW);
            if (inner > 0f) {
                slicePath.addCircle(centerX, centerY, inner, Path.Direction.CCW);
            }
        } else {
            slicePath.arcTo(outerRect, outerStart, outerSweep, true);
            float innerGapAngle = inner > 0f ? (float) Math.toDegrees(gap / 2f / inner) : 0f;
            if (inner > 0f && sweep - 2f * innerGapAngle > 0f) {
                innerRect.set(centerX - inner, centerY - inner, centerX + inner, centerY + inner);
                slicePath.arcTo(innerRect, start + sweep - innerGapAngle, -(sweep - 2f * innerGapAngle));
            } else {
                slicePath.lineTo(centerX, centerY);
            }
            slicePath.close();
        }
        slicePaint.setColor(color);
        canvas.drawPath(slicePath, slicePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null || data.getEntryCount() == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                    performClick();
                    onTap(event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** A tap on a slice highlights it; a tap elsewhere or on the highlighted slice clears. */
    private void onTap(float x, float y) {
        int index = sliceAt(x, y);
        if (index < 0 || index == highlightedIndex) {
            highlightValue(null, true);
        } else {
            highlightValue(new Highlight(index), true);
        }
    }

    private int sliceAt(float x, float y) {
        measurePie();
        float total = data.getYValueSum();
        if (total <= 0f || radius <= 0f) {
            return -1;
        }
        double distance = Math.hypot(x - centerX, y - centerY);
        if (distance > radius + dp(SELECTION_SHIFT_DP) || distance < radius * holeRadiusPercent / 100f) {
            return -1;
        }
        // Angle clockwise from the top, in degrees.
        double angle = Math.toDegrees(Math.atan2(y - centerY, x - centerX)) - START_ANGLE;
        angle = ((angle % 360d) + 360d) % 360d;
        float from = 0f;
        for (int i = 0; i < data.getEntryCount(); i++) {
            float sweep = Math.max(0f, data.getEntryForIndex(i).getValue()) / total * 360f;
            if (angle >= from && angle < from + sweep) {
                return i;
            }
            from += sweep;
        }
        return -1;
    }

    private int indexOf(Highlight high) {
        int index = (int) high.getX();
        return data != null && index >= 0 && index < data.getEntryCount() ? index : -1;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
