package unnamed;

import org.lannodex.planktimer.activities.finished.FinishedType;

/**
 * A screen's handle on the navigator (callers also name it StoreHolder): built with the store and
 * its kind (7 for the history screen's, ExerciseCollector 14).
 */
public final class CountdownSource {
    public final MutableStore store;
    public final int kind;

    public CountdownSource(MutableStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    /** Opens the finished screen for the event, as the just finished run or from the history. */
    public final void openExercise(Long eventId, FinishedType type) {
        store.navigate(null, new ExerciseFinished(eventId, type));
    }
}
