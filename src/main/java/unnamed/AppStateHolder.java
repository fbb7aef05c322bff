package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * An app-wide flag that screens read from AppStateLocal: the countdown controls (raised while a
 * countdown runs, with the countdown and its actions) and the sign-in callback (ExerciseCollector 4
 * lowers it when the callback is done).
 */
public final class AppStateHolder {
    public final MutableState<Boolean> state = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    /** The timer's countdown before the first step while it runs (CountdownEffect), else null. */
    public final MutableState<Countdown> countdown = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    /** The running countdown's skip and add-time actions (CountdownLambda). */
    public Function0<Unit> onSkip;
    public Function0<Unit> onAddTime;
}
