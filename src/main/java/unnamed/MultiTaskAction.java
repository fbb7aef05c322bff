/*
 * Zero-argument action whose behavior is picked by kind. Only kind 0 does work here: it passes the
 * four stored objects, as Activity, FrameLayout, Analytics and StreakSource, to
 * ComposeUtils.showAdsIfConsented under the prompt_flow name.
 */
package unnamed;

import android.app.Activity;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiTaskAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // These casts rely on the constructor receiving objects of exactly these types in
                // this order; otherwise invoke throws ClassCastException before anything is shown.
                Activity activity = (Activity) this.first;
                FrameLayout container = (FrameLayout) this.second;
                Analytics analytics = (Analytics) this.third;
                StreakSource streakSource = (StreakSource) this.fourth;
                ComposeUtils.showAdsIfConsented("prompt_flow", activity, container, analytics, streakSource);
                return Unit.INSTANCE;
            }
            default:
                // The library cases are in MultiTaskActionLib, out of the build.
                throw new IllegalArgumentException("MultiTaskAction: no app kind " + this.kind);
        }
    }

    public MultiTaskAction(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
