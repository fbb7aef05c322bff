package unnamed;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

/** The selected step now lasts duration: a kotlin.time.Duration (an inline class, so a long here). */
public final class StepEdited implements DetailsEvent {
    public final long duration;

    public StepEdited(long duration) {
        this.duration = duration;
    }

    /** The edit to seconds, for Kotlin callers (which cannot pass a Duration as its long). */
    public static StepEdited ofSeconds(long seconds) {
        return new StepEdited(DurationKt.toDuration(seconds, DurationUnit.SECONDS));
    }
}
