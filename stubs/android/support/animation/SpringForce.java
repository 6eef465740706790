/*
 * Stand-in for support-dynamic-animation 28.0.0 (com.android.support:support-dynamic-animation),
 * which no registry here serves: a damped spring pulling a value towards its final position.
 */
package android.support.animation;

public final class SpringForce {

    public static final float STIFFNESS_MEDIUM = 1500f;
    public static final float DAMPING_RATIO_MEDIUM_BOUNCY = 0.5f;

    /** Integration step, in seconds; small enough to stay stable for stiff springs. */
    private static final double STEP = 0.001;
    /** A frame gap longer than this (ms) is not integrated: the spring is taken to have settled. */
    private static final long MAX_INTEGRATED_MS = 10000;
    /** The velocity counted as rest is this many times the value threshold, per second. */
    private static final float VELOCITY_THRESHOLD_MULTIPLIER = 62.5f;

    private double stiffness = STIFFNESS_MEDIUM;
    private double dampingRatio = DAMPING_RATIO_MEDIUM_BOUNCY;
    private double finalPosition;
    private double valueThreshold = DynamicAnimation.MIN_VISIBLE_CHANGE_PIXELS * 0.75f;

    public SpringForce(float finalPosition) {
        this.finalPosition = finalPosition;
    }

    /** Stiffer springs move faster; must be positive. */
    public SpringForce setStiffness(float stiffness) {
        if (stiffness <= 0) {
            throw new IllegalArgumentException("Spring stiffness constant must be positive.");
        }
        this.stiffness = stiffness;
        return this;
    }

    public float getStiffness() {
        return (float) stiffness;
    }

    /** 0 never stops swinging, below 1 overshoots, 1 and above settles without overshoot. */
    public SpringForce setDampingRatio(float dampingRatio) {
        if (dampingRatio < 0) {
            throw new IllegalArgumentException("Damping ratio must be non-negative");
        }
        this.dampingRatio = dampingRatio;
        return this;
    }

    public float getDampingRatio() {
        return (float) dampingRatio;
    }

    public float getFinalPosition() {
        return (float) finalPosition;
    }

    void setValueThreshold(double threshold) {
        this.valueThreshold = Math.abs(threshold);
    }

    /**
     * Moves a value and its velocity (units per second) on by deltaMs with unit mass:
     * acceleration = -stiffness * (x - final) - 2 * dampingRatio * sqrt(stiffness) * v.
     *
     * @return {value, velocity}
     */
    float[] update(double value, double velocity, long deltaMs) {
        if (deltaMs > MAX_INTEGRATED_MS) {
            return new float[]{(float) finalPosition, 0f};
        }
        double damping = 2 * dampingRatio * Math.sqrt(stiffness);
        double x = value - finalPosition;
        double v = velocity;
        long steps = Math.max(1, Math.round(deltaMs / 1000.0 / STEP));
        double dt = deltaMs / 1000.0 / steps;
        for (long i = 0; i < steps; i++) {
            double a = -stiffness * x - damping * v;
            v += a * dt;
            x += v * dt;
        }
        return new float[]{(float) (x + finalPosition), (float) v};
    }

    /** Close enough to the final position and slow enough to count as at rest. */
    boolean isAtEquilibrium(float value, float velocity) {
        return Math.abs(velocity) < valueThreshold * VELOCITY_THRESHOLD_MULTIPLIER
                && Math.abs(value - finalPosition) < valueThreshold;
    }
}
