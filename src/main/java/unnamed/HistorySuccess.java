package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The loaded history: the events (oldest first), the events grouped by month label, the summary,
 * whether a refresh runs, and the event waiting for the delete confirmation (null when none).
 * All fields are final; changes go through copy.
 */
public final class HistorySuccess extends HistoryUiState {
    public final List<ExerciseEvent3> events;
    public final Map<String, List<ExerciseEvent3>> groupedEvents;
    public final ExerciseSummary summary;
    public final boolean isRefreshing;
    public final ExerciseEvent3 pendingDelete;

    public HistorySuccess(List<ExerciseEvent3> events, Map<String, List<ExerciseEvent3>> groupedEvents,
                          ExerciseSummary summary, boolean isRefreshing, ExerciseEvent3 pendingDelete) {
        events.getClass();
        groupedEvents.getClass();
        this.events = events;
        this.groupedEvents = groupedEvents;
        this.summary = summary;
        this.isRefreshing = isRefreshing;
        this.pendingDelete = pendingDelete;
    }

    /**
     * A set bit keeps the old value: 16 pendingDelete. events (1), groupedEvents (2), summary (4)
     * and isRefreshing (8) always carry over. Example: 15 replaces only pendingDelete (null clears
     * it).
     */
    public static HistorySuccess copy(HistorySuccess state, ExerciseEvent3 pendingDelete, int mask) {
        ExerciseEvent3 pending = (mask & 16) != 0 ? state.pendingDelete : pendingDelete;
        return new HistorySuccess(state.events, state.groupedEvents, state.summary, state.isRefreshing, pending);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HistorySuccess)) {
            return false;
        }
        HistorySuccess other = (HistorySuccess) obj;
        return this.events.equals(other.events) && this.groupedEvents.equals(other.groupedEvents)
                && Objects.equals(this.summary, other.summary) && this.isRefreshing == other.isRefreshing
                && Objects.equals(this.pendingDelete, other.pendingDelete);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.events, this.groupedEvents, this.summary, this.isRefreshing, this.pendingDelete);
    }

    @Override
    public String toString() {
        return "HistorySuccess(events=" + this.events + ", groupedEvents=" + this.groupedEvents + ", summary="
                + this.summary + ", isRefreshing=" + this.isRefreshing + ", pendingDelete=" + this.pendingDelete + ")";
    }
}
