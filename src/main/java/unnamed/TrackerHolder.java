package unnamed;

/**
 * The settings' consent tracker holder (PreferenceEditor.trackerHolder): ExerciseCollector 18
 * shows the tracker as ready when its state is 3. Nothing sets one.
 */
public final class TrackerHolder {
    public final Tracker tracker;

    public TrackerHolder(Tracker tracker) {
        this.tracker = tracker;
    }

    public interface Tracker {
        int getState();
    }
}
