package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * An app-wide flag that screens read from AppStateLocal: the countdown controls and the sign-in
 * callback (ExerciseCollector 4 lowers it when the callback is done).
 */
public final class AppStateHolder {
    public final MutableState<Boolean> state = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
}
