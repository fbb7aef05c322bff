/*
 * Exponential decay curve whose two fields act as a velocity threshold and a friction rate in the
 * DecaySpec methods, and as the x and y of a center point in getDistance. Time arguments are
 * nanoseconds, cut to whole milliseconds by integer division before use.
 */
package unnamed;

public final class FlingDecayCurve implements DecaySpec {
    public float initialVelocity;
    public float friction;

    @Override
    public float getPosition(float f, float f2, long j) {
        // Position = start - v/friction + (v/friction)·e^(friction·t); with start 0, velocity 100,
        // friction -2 and one second, this gives 50 - 50·e^-2 ≈ 43.2.
        float fExp = ((float) Math.exp(((this.friction * (j / 1000000)) / 1000.0f))) * (f2 / this.friction);
        float f3 = this.friction;
        return (f - (f2 / f3)) + fExp;
    }

    @Override
    public float getValueAt(float f, long j) {
        return f * ((float) Math.exp(((j / 1000000) / 1000.0f) * this.friction));
    }

    public FlingEstimate getFlingInfo(float f) {
        double timeFor = getTimeFor(f);
        double d = DecayConstants.RATE;
        return new FlingEstimate(f, (float) (this.initialVelocity * this.friction * Math.exp((d / (d - 1.0d)) * timeFor)), (long) (Math.exp(timeFor / (d - 1.0d)) * 1000.0d));
    }

    public double getTimeFor(float f) {
        float[] fArr = DecayTables.VALUES;
        return Math.log((double) (Math.abs(f) * 0.35f) / (this.initialVelocity * this.friction));
    }

    public float getDistance(Sample sample) {
        float f;
        sample.getClass();
        float fA = sample.getX() - this.initialVelocity;
        float f2 = sample.getY();
        float f3 = this.friction;
        float fA2 = AngleMath.angle(fA, f2 - f3);
        float[] origin = sample.origin;
        float fA3 = fA2 - AngleMath.angle(origin[0] - this.initialVelocity, origin[1] - this.friction);
        float f4 = AngleMath.FULL_TURN;
        float fD = AngleMath.wrap(fA3, f4);
        // Angles within 1e-4 of a full turn snap to 0.
        if (fD > f4 - 1.0E-4f) {
            f = 0.0f;
        } else {
            f = fD;
        }
        return f;
    }

    @Override
    public long getDurationNanos(float f) {
        return (long) (1000.0f * ((float) Math.log(this.initialVelocity / Math.abs(f))) / this.friction) * 1000000;
    }

    @Override
    public float getVelocity() {
        return this.initialVelocity;
    }

    @Override
    public float getTargetValue(float f, float f2) {
        float abs = Math.abs(f2);
        float f3 = this.initialVelocity;
        // Speeds at or below the threshold return the start unchanged. Above it, the exponential
        // term reduces to |threshold/velocity|, so start 0, threshold 10, velocity 100 and
        // friction -2 give -50·0.1 + 50 = 45.
        if (abs <= f3) {
            return f;
        }
        double dLog = Math.log(Math.abs(f3 / f2));
        float f4 = this.friction;
        return f2 / f4 * (float) Math.exp(f4 * (dLog / f4 * 1000.0) / 1000.0) + (f - f2 / f4);
    }

    public FlingDecayCurve(float f, float friction) {
        this.initialVelocity = f;
        this.friction = friction;
    }

    public FlingDecayCurve() {
    }
}
