package unnamed;

/** A countdown on screen (before the first step, or a gap between steps): it ends at startTime + duration + extraTime. */
public final class Countdown {
    /** Milliseconds since the epoch. */
    public final Long startTime;
    /** Milliseconds. */
    public final long duration;
    /** Milliseconds added while it runs. */
    public final long extraTime;

    public Countdown(Long startTime, long duration, long extraTime) {
        this.startTime = startTime;
        this.duration = duration;
        this.extraTime = extraTime;
    }

    /** Milliseconds left now (negative once it has ended). */
    public long remainingMillis() {
        return startTime + duration + extraTime - System.currentTimeMillis();
    }
}
