package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Whether the timer screen's exercise has a started step (ExerciseCollector 9 sets it from the
 * current step's state); the timer screen reads it from StepStatusLocal.
 */
public final class StepStatusHolder {
    public final MutableState<Boolean> startedState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
}
