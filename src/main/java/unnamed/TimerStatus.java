package unnamed;

/** How long a StepTimer has run: when it started (epoch ms), its running and paused milliseconds. */
public final class TimerStatus {
    public final Long startTime;
    public final long activeTime;
    public final long pausedTime;

    public TimerStatus(Long startTime, long activeTime, long pausedTime) {
        this.startTime = startTime;
        this.activeTime = activeTime;
        this.pausedTime = pausedTime;
    }
}
