/*
 * Plays a fly-in animation. A small red dot is added to the parent and moved from the start view
 * toward the top centre of the end view, along points produced by BezierPointEvaluator. The dot is
 * then removed, and after the flight the end view pulses from 1.3x back to normal size. The
 * caller's AnimListener hears the start and end of the flight. Both callbacks are invoked without
 * a null check, so a listener is required.
 */
package com.welsarel.zhejiangjiuyu.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.widget.BezierPointEvaluator;
import com.welsarel.zhejiangjiuyu.widget.PointImageView;

public class FlyToViewAnim {
    
    public interface AnimListener {
        
        void onAnimStart();
        
        void onAnimEnd();
    }
    
    public static void playFlyAnim(final ViewGroup parent, View startView, View endView, final
    AnimListener listener) {
        int[] startLocation = new int[2];
        int[] endLocation = new int[2];
        startView.getLocationInWindow(startLocation);
        endView.getLocationInWindow(endLocation);
        
        final PointF startP = new PointF();
        final PointF endP = new PointF();
        PointF controlP = new PointF();
        
        startP.x = startLocation[0];
        startP.y = startLocation[1];
        // The target is the horizontal centre of the end view's top edge, in window coordinates
        // like the start point.
        endP.x = endLocation[0] + endView.getWidth() / 2;
        endP.y = endLocation[1];
        // The control point sits 200 px left of the midpoint and 150 px above the start. For
        // example, start (100, 800) and end (620, 100) give control (160, 650).
        controlP.x = (startP.x + endP.x) / 2 - 200;
        controlP.y = startP.y - 150;
        final PointImageView dot = new PointImageView(parent.getContext());
        dot.setBackground(parent.getResources().getDrawable(R.drawable.shape_red_circle));
        parent.addView(dot);
        dot.getLayoutParams().width = parent.getResources().getDimensionPixelSize(R.dimen.dp_12);
        dot.getLayoutParams().height = parent.getResources().getDimensionPixelSize(R.dimen
                                                                                           .dp_12);
        // The cast relies on the parent handing out RelativeLayout params in addView, so the
        // parent must be a RelativeLayout.
        RelativeLayout.LayoutParams dotRlp = (RelativeLayout.LayoutParams) dot.getLayoutParams();
        dotRlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        dotRlp.leftMargin = startLocation[0];
        dotRlp.topMargin = startLocation[1];
        dot.setLayoutParams(dotRlp);
        //ObjectAnimator的作用是根据不同的属性生成XPropertyValuesHolder
        ObjectAnimator xyAnim = ObjectAnimator.ofObject(dot, "mPointF", new
                BezierPointEvaluator(controlP), startP, endP);
        // Linear timing keeps the evaluator's fraction proportional to elapsed time over the 650
        // ms flight.
        xyAnim.setInterpolator(new LinearInterpolator());
        xyAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                dot.setVisibility(View.VISIBLE);
                listener.onAnimStart();
            }
            
            @Override
            public void onAnimationRepeat(Animator animation) {
            }
            
            @Override
            public void onAnimationEnd(Animator animation) {
                // Hiding and removing the dot happen only here, when the flight ends; the cancel
                // callback leaves the dot in place.
                dot.setVisibility(View.GONE);
                if (parent != null) {
                    parent.removeView(dot);
                }
                listener.onAnimEnd();
            }
            
            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
        xyAnim.setDuration(650);
        ObjectAnimator scaleAnimX = new ObjectAnimator();
        scaleAnimX = ObjectAnimator.ofFloat(endView, "scaleX", new float[]{1.3f, 1f});
        ObjectAnimator scaleAnimY = new ObjectAnimator();
        scaleAnimY = ObjectAnimator.ofFloat(endView, "scaleY", new float[]{1.3f, 1f});
        scaleAnimX.setDuration(400);
        scaleAnimY.setDuration(400);
        scaleAnimX.setInterpolator(new AccelerateInterpolator());
        scaleAnimY.setInterpolator(new AccelerateInterpolator());
        AnimatorSet animSet = new AnimatorSet();
        // Sequence: the 650 ms flight runs first, then scaleX and scaleY run together for 400 ms.
        // The end view therefore pulses only after the dot has arrived.
        animSet.play(scaleAnimX).with(scaleAnimY).after(xyAnim);
        animSet.start();
    }
}
