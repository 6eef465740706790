/*
 * Stand-in for support-dynamic-animation 28.0.0 (com.android.support:support-dynamic-animation),
 * which no registry here serves: an animation that moves one property of a view frame by frame, from
 * the Choreographer, until its physics come to rest, telling update and end listeners.
 */
package android.support.animation;

import android.view.Choreographer;
import android.view.View;

import java.util.ArrayList;

public abstract class DynamicAnimation<T extends DynamicAnimation<T>> {

    /** A float property of a view that an animation can move. */
    public abstract static class ViewProperty {
        private final String name;

        ViewProperty(String name) {
            this.name = name;
        }

        public abstract void setValue(View view, float value);

        public abstract float getValue(View view);

        @Override
        public String toString() {
            return name;
        }
    }

    /** The view's horizontal offset from its laid-out place, in pixels. */
    public static final ViewProperty TRANSLATION_X = new ViewProperty("translationX") {
        @Override
        public void setValue(View view, float value) {
            view.setTranslationX(value);
        }

        @Override
        public float getValue(View view) {
            return view.getTranslationX();
        }
    };

    /** The smallest change of a pixel property that shows on screen. */
    static final float MIN_VISIBLE_CHANGE_PIXELS = 1f;

    /** Told on every frame, after the property is set. */
    public interface OnAnimationUpdateListener {
        void onAnimationUpdate(DynamicAnimation animation, float value, float velocity);
    }

    /** Told once when the animation comes to rest (canceled false) or is canceled. */
    public interface OnAnimationEndListener {
        void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity);
    }

    final View mTarget;
    final ViewProperty mProperty;
    float mValue;
    /** Units per second. */
    float mVelocity;
    private boolean mStartValueIsSet;
    private boolean mRunning;
    private long mLastFrameTime;
    private final ArrayList<OnAnimationUpdateListener> mUpdateListeners = new ArrayList<>();
    private final ArrayList<OnAnimationEndListener> mEndListeners = new ArrayList<>();

    private final Choreographer.FrameCallback mFrameCallback = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            doAnimationFrame(frameTimeNanos);
        }
    };

    DynamicAnimation(View target, ViewProperty property) {
        mTarget = target;
        mProperty = property;
    }

    /** The value to start from; without it the animation starts from the property's current value. */
    @SuppressWarnings("unchecked")
    public T setStartValue(float startValue) {
        mValue = startValue;
        mStartValueIsSet = true;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T addUpdateListener(OnAnimationUpdateListener listener) {
        if (!mUpdateListeners.contains(listener)) {
            mUpdateListeners.add(listener);
        }
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T addEndListener(OnAnimationEndListener listener) {
        if (!mEndListeners.contains(listener)) {
            mEndListeners.add(listener);
        }
        return (T) this;
    }

    /** Starts on the next frame; does nothing while running. Call on the main thread. */
    public void start() {
        if (mRunning) {
            return;
        }
        mRunning = true;
        if (!mStartValueIsSet) {
            mValue = mProperty.getValue(mTarget);
        }
        mLastFrameTime = 0;
        Choreographer.getInstance().postFrameCallback(mFrameCallback);
    }

    /** Stops where it is and tells the end listeners it was canceled. */
    public void cancel() {
        if (mRunning) {
            endAnimation(true);
        }
    }

    public boolean isRunning() {
        return mRunning;
    }

    private void doAnimationFrame(long frameTimeNanos) {
        if (!mRunning) {
            return;
        }
        if (mLastFrameTime == 0) {
            // The first frame only puts the property at the start value.
            mLastFrameTime = frameTimeNanos;
            setPropertyValue(mValue);
            Choreographer.getInstance().postFrameCallback(mFrameCallback);
            return;
        }
        long deltaMs = (frameTimeNanos - mLastFrameTime) / 1000000L;
        mLastFrameTime = frameTimeNanos;
        boolean finished = updateValueAndVelocity(deltaMs);
        setPropertyValue(mValue);
        if (finished) {
            endAnimation(false);
        } else {
            Choreographer.getInstance().postFrameCallback(mFrameCallback);
        }
    }

    private void setPropertyValue(float value) {
        mProperty.setValue(mTarget, value);
        for (int i = 0; i < mUpdateListeners.size(); i++) {
            mUpdateListeners.get(i).onAnimationUpdate(this, mValue, mVelocity);
        }
    }

    private void endAnimation(boolean canceled) {
        mRunning = false;
        mLastFrameTime = 0;
        mStartValueIsSet = false;
        Choreographer.getInstance().removeFrameCallback(mFrameCallback);
        for (int i = 0; i < mEndListeners.size(); i++) {
            mEndListeners.get(i).onAnimationEnd(this, canceled, mValue, mVelocity);
        }
    }

    /**
     * Advances mValue and mVelocity by deltaT milliseconds.
     *
     * @return true once at rest (then at the final value)
     */
    abstract boolean updateValueAndVelocity(long deltaT);
}
