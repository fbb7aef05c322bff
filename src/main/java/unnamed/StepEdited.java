package unnamed;

/** The selected step now lasts duration: a kotlin.time.Duration (an inline class, so a long here). */
public final class StepEdited implements DetailsEvent {
    public final long duration;

    public StepEdited(long duration) {
        this.duration = duration;
    }
}
