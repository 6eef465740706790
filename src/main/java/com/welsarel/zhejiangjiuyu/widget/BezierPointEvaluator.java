/*
 * Moves a point along a quadratic Bezier curve from an animation's start value to its end value,
 * pulled toward the control point given at construction.
 */
package com.welsarel.zhejiangjiuyu.widget;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierPointEvaluator implements TypeEvaluator<PointF> {
    public BezierPointEvaluator(PointF center) {
        controlPoint = center;
    }

    PointF controlPoint;
    /**
     * The same object is returned by every evaluate call, so a caller that keeps it sees it change
     * on the next frame.
     */
    PointF resultPoint = new PointF();

    @Override

    public PointF evaluate(float t, PointF startPoint, PointF endPoint) {

        return interpolate(startPoint, endPoint, controlPoint, t);
    }

    private PointF interpolate(PointF start, PointF end, PointF control, float t) {

        // At t = 0.5 the weights are 0.25, 0.5 and 0.25 for start, control and end.
        resultPoint.x = (1 - t) * (1 - t) * start.x + 2 * t * (1 - t) * control.x
                + t * t * end.x;

        resultPoint.y = (1 - t) * (1 - t) * start.y + 2 * t * (1 - t) * control.y
                + t * t * end.y;

        return resultPoint;
    }

}
