package unnamed;

/** Told how the running exercise (an ExerciseEvent2) moves: ExerciseTracker hears StepTimerController. */
public interface ExerciseListener {
    void onStarted(Object o);

    void onTick(Object o);

    void onPaused(Object o);

    void onResumed(Object o);

    void onStopped(Object o);

    void onFinished(Object o);
}
