/*
 * Stand-in for support-dynamic-animation 28.0.0 (com.android.support:support-dynamic-animation),
 * which no registry here serves: moves a view property on a SpringForce until it rests at the
 * spring's final position.
 */
package android.support.animation;

import android.view.View;

public final class SpringAnimation extends DynamicAnimation<SpringAnimation> {

    private final SpringForce mSpring;

    /** Springs the property of the view to finalPosition. */
    public SpringAnimation(View view, ViewProperty property, float finalPosition) {
        super(view, property);
        mSpring = new SpringForce(finalPosition);
    }

    /** The spring, to set its stiffness and damping before start(). */
    public SpringForce getSpring() {
        return mSpring;
    }

    @Override
    public void start() {
        mSpring.setValueThreshold(MIN_VISIBLE_CHANGE_PIXELS * 0.75f);
        super.start();
    }

    @Override
    boolean updateValueAndVelocity(long deltaT) {
        float[] state = mSpring.update(mValue, mVelocity, deltaT);
        mValue = state[0];
        mVelocity = state[1];
        if (mSpring.isAtEquilibrium(mValue, mVelocity)) {
            mValue = mSpring.getFinalPosition();
            mVelocity = 0f;
            return true;
        }
        return false;
    }
}
