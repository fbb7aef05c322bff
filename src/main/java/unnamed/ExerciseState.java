package unnamed;

import java.util.Objects;

/**
 * The timer screen with its exercise: the running exercise (each step's status), the countdown
 * before the first step and the gap countdown between steps (null when none runs), the gap
 * settings and whether the gap dialog is shown. All fields are final; changes go through copy$default.
 */
public final class ExerciseState extends ExerciseUiState {
    public final ExerciseEvent2 event;
    public final Countdown initialCountdown;
    public final Countdown gapCountdown;
    public final GapConfig gapConfig;
    public final boolean showGapDialog;

    public ExerciseState(ExerciseEvent2 event, Countdown initialCountdown, Countdown gapCountdown, GapConfig gapConfig,
            boolean showGapDialog) {
        event.getClass();
        gapConfig.getClass();
        this.event = event;
        this.initialCountdown = initialCountdown;
        this.gapCountdown = gapCountdown;
        this.gapConfig = gapConfig;
        this.showGapDialog = showGapDialog;
    }

    /**
     * A set bit keeps the old value: 1 event, 2 initialCountdown, 4 gapCountdown, 8 gapConfig,
     * 16 showGapDialog. Example: 30 replaces only the event; 26 the event and gapCountdown.
     */
    public static ExerciseState copy$default(ExerciseState state, ExerciseEvent2 event, Countdown initialCountdown,
            Countdown gapCountdown, GapConfig gapConfig, boolean showGapDialog, int mask) {
        return new ExerciseState(
                (mask & 1) != 0 ? state.event : event,
                (mask & 2) != 0 ? state.initialCountdown : initialCountdown,
                (mask & 4) != 0 ? state.gapCountdown : gapCountdown,
                (mask & 8) != 0 ? state.gapConfig : gapConfig,
                (mask & 16) != 0 ? state.showGapDialog : showGapDialog);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExerciseState)) {
            return false;
        }
        ExerciseState other = (ExerciseState) obj;
        return event.equals(other.event) && Objects.equals(initialCountdown, other.initialCountdown)
                && Objects.equals(gapCountdown, other.gapCountdown) && gapConfig.equals(other.gapConfig)
                && showGapDialog == other.showGapDialog;
    }

    @Override
    public int hashCode() {
        return Objects.hash(event, initialCountdown, gapCountdown, gapConfig, showGapDialog);
    }

    @Override
    public String toString() {
        return "ExerciseState(event=" + event + ", initialCountdown=" + initialCountdown + ", gapCountdown=" + gapCountdown
                + ", gapConfig=" + gapConfig + ", showGapDialog=" + showGapDialog + ")";
    }
}
