/*
 * Shared motion values built once at class load: BezierEasing curves in standardEasing and
 * emphasizedEasing, plus a MotionPreset made with 7 in springSpec.
 */
package unnamed;

public abstract class EasingCurves {
    public static final BezierEasing standardEasing = new BezierEasing(0.4f, 0.0f, 0.2f, 1.0f);
    public static final BezierEasing emphasizedEasing;
    public static final MotionPreset springSpec;

    static {
        new BezierEasing(0.0f, 0.0f, 0.2f, 1.0f);
        emphasizedEasing = new BezierEasing(0.4f, 0.0f, 1.0f, 1.0f);
        springSpec = new MotionPreset(7);
    }
}
