package unnamed;

/** A plank position and how long it is held, in seconds. */
public final class StepAndTime {
    public final StepSettings step;
    public final long time;

    public StepAndTime(StepSettings step, long time) {
        this.step = step;
        this.time = time;
    }
}
