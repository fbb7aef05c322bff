package unnamed;

/** The gap (a pause) between the timer's steps: on or off, and how long. */
public final class GapConfig {
    /** Milliseconds. */
    public final long durationMillis;
    public final boolean enabled;

    public GapConfig(long durationMillis, boolean enabled) {
        this.durationMillis = durationMillis;
        this.enabled = enabled;
    }
}
