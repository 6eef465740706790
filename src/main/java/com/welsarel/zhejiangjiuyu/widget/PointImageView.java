package com.welsarel.zhejiangjiuyu.widget;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.AppCompatImageView;

/**
 * The dot that FlyToViewAnim moves along its curve. The animator drives the "mPointF" property,
 * which places the dot's top left corner at the point, in its parent's coordinates.
 */
public class PointImageView extends AppCompatImageView {

    public PointImageView(Context context) {
        super(context);
    }

    /**
     * Setter of the animated "mPointF" property (ObjectAnimator finds it by this name).
     */
    public void setMPointF(PointF pointF) {
        setX(pointF.x);
        setY(pointF.y);
    }
}
