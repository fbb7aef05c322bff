package unnamed;

/** What the timer's controls do to a running timer (a step's StepTimer, or the whole StepTimerController). */
public interface TimerControl {
    void start();

    void pause();

    void resume();

    void stop();

    /** Drops the timer without telling its listener. */
    void destroy();
}
