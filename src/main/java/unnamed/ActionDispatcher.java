/*
 * Works as a zero-argument Kotlin function reference whose invoke runs one of several screen
 * actions on the bound receiver, chosen by the kind field. Each case casts the receiver to the
 * view model or tracker it expects. It then reads or replaces that object's state flow, logs or
 * tracks an event, and returns Unit. Any kind without its own case falls to the default branch,
 * which treats the receiver as a PreferenceEditor, so kind and receiver must be chosen together
 * when an instance is built. Any throwable raised inside a handler is rethrown unchanged.
 */
package unnamed;

import android.util.Log;

import androidx.lifecycle.ViewModelKt;

import java.util.Collections;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.time.Duration;
import kotlin.time.DurationUnit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ActionDispatcher extends FunctionReferenceImpl implements Function0 {
    /**
     * Selects the switch branch in invoke; any value other than 2–7 and 10–12 runs the default
     * branch.
     */
    public final int kind;

    public ActionDispatcher(int i, Object obj, Class cls, String str, String str2, int i2, int i3, int i4) {
        // The first six arguments go to FunctionReferenceImpl, which stores obj as the receiver
        // that invoke reads back and casts per case.
        super(i, obj, cls, str, str2, i2);
        this.kind = i4;
    }

    @Override
    public final Object invoke() {
        // The try spans the whole switch, so any throwable from a handler, checked or not, leaves
        // through sneakyThrow.
        try {
            Unit unit = Unit.INSTANCE;
            Object obj = this.receiver;
            switch (this.kind) {
                case 2:
                    // The finish event is tracked first, and navigation happens only when the
                    // countdown holder is set; with a null holder only the event is recorded.
                    ExerciseFinishedTracker exerciseFinishedTracker = (ExerciseFinishedTracker) obj;
                    ExerciseFinishedTracker.trackEvent$default(exerciseFinishedTracker, "ExerciseFinished.Done", null, null, null, 14);
                    CountdownSource storeHolder = exerciseFinishedTracker.countdown;
                    if (storeHolder != null) {
                        ((MutableStore) storeHolder.store).navigate(new Emitter(19), new Signal(true));
                    }
                    return unit;
                case 3:
                    ExerciseListViewModel exerciseListViewModel = (ExerciseListViewModel) obj;
                    MutableStateFlow event = exerciseListViewModel.getState();
                    // Dismissal works only in the loaded state: there the dismissal is logged and
                    // the state is replaced by a copy. In loading or error states only a warning
                    // is logged and the state is left as it is.
                    if (event.getValue() instanceof ExercisesLoadedState) {
                        Object value = event.getValue();
                        ExercisesLoadedState exercisesLoadedState = (ExercisesLoadedState) value;
                        AnalyticsLogKt.logEvent("RateUs.Dismissed");
                        event.setValue(ExercisesLoadedState.copy(exercisesLoadedState, null, 15));
                    } else {
                        Log.w("ExerciseListViewModel", "Cannot dismiss rate dialog while loading or in error state");
                    }
                    return unit;
                case 4:
                    MutableStateFlow event2 = ((ExerciseViewModel) obj).state;
                    // Cases 4 and 5 are a pair: both copy the current ExerciseState and differ
                    // only in the boolean they pass, false here and true in case 5. Any other
                    // state value is left untouched.
                    if (event2.getValue() instanceof ExerciseState) {
                        Object value2 = event2.getValue();
                        event2.setValue(ExerciseState.copy$default((ExerciseState) value2, null, null, null, null, false, 15));
                    }
                    return unit;
                case 5:
                    MutableStateFlow event3 = ((ExerciseViewModel) obj).state;
                    if (event3.getValue() instanceof ExerciseState) {
                        Object value3 = event3.getValue();
                        event3.setValue(ExerciseState.copy$default((ExerciseState) value3, null, null, null, null, true, 15));
                    }
                    return unit;
                case 6:
                    ExerciseViewModel exerciseViewModel = (ExerciseViewModel) obj;
                    MutableStateFlow event4 = exerciseViewModel.state;
                    if (event4.getValue() instanceof ExerciseState) {
                        Object value4 = event4.getValue();
                        // Skipping the initial timer tracks the event with the exercise id, then
                        // stops the countdown and drops its reference so later code sees no
                        // countdown. Only after that is the step timer started, so the countdown
                        // is halted before the step timer begins.
                        ExerciseViewModel.track$default(exerciseViewModel, "Exercise.InitialTimer.Skip", null, String.valueOf(((ExerciseState) value4).event.exercise.id), null, 10);
                        CountdownTimer countdownTimer = exerciseViewModel.countdownTimer;
                        if (countdownTimer != null) {
                            countdownTimer.stop();
                        }
                        exerciseViewModel.countdownTimer = null;
                        StepTimerController stepTimerController = exerciseViewModel.stepController;
                        if (stepTimerController != null) {
                            stepTimerController.start();
                        }
                    }
                    return unit;
                case 7:
                    ExerciseViewModel exerciseViewModel2 = (ExerciseViewModel) obj;
                    MutableStateFlow event5 = exerciseViewModel2.state;
                    if (event5.getValue() instanceof ExerciseState) {
                        Object value5 = event5.getValue();
                        ExerciseState exerciseState = (ExerciseState) value5;
                        Countdown timerState = exerciseState.initialCountdown;
                        // Adding time needs an initial countdown in the state; without one nothing
                        // is tracked or changed.
                        if (timerState != null) {
                            String exerciseId = String.valueOf(exerciseState.event.exercise.id);
                            Map map = Collections.singletonMap("seconds", 10);
                            ExerciseViewModel.track$default(exerciseViewModel2, "Exercise.InitialTimer.AddTime", null, exerciseId, map, 2);
                            Duration.Companion companion = Duration.Companion;
                            // The new total is the remaining time plus ten seconds, matching the
                            // seconds value sent with the event. For example, with 3,500 ms left,
                            // addTime receives 13.5 s.
                            exerciseViewModel2.addTime(Durations.plus(Durations.fromLong(timerState.remainingMillis(), DurationUnit.MILLISECONDS), Durations.fromInt(10, DurationUnit.SECONDS)));
                        }
                    }
                    return unit;
                case 10:
                    ExerciseReportViewModel exerciseStatsViewModel = (ExerciseReportViewModel) obj;
                    HistoryUiState historyUiState = (HistoryUiState) exerciseStatsViewModel.stateFlow.getValue();
                    // Deletion runs only from the success state and only when an event is marked
                    // pending. The delete work is launched in the view-model scope, so it is
                    // cancelled if the view model is cleared.
                    if (historyUiState instanceof HistorySuccess) {
                        HistorySuccess historySuccess = (HistorySuccess) historyUiState;
                        ExerciseEvent3 exerciseEvent = historySuccess.pendingDelete;
                        if (exerciseEvent != null) {
                            Log.i("HistoryViewModel", "Deleting event: " + exerciseEvent.id);
                            BuildersKt.launch(ViewModelKt.getViewModelScope(exerciseStatsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TaskContinuation(exerciseEvent, exerciseStatsViewModel, historySuccess, null, 20));
                        }
                    } else {
                        Log.w("HistoryViewModel", "Cannot confirm delete, UI state is not Success");
                    }
                    return unit;
                case 11:
                    MutableStateFlow event6 = ((ExerciseReportViewModel) obj).stateFlow;
                    HistoryUiState historyUiState2 = (HistoryUiState) event6.getValue();
                    if (historyUiState2 instanceof HistorySuccess) {
                        // Cancelling only replaces the success state with a copy and launches no
                        // delete job; any other state just logs a warning.
                        event6.setValue(HistorySuccess.copy((HistorySuccess) historyUiState2, null, 15));
                    } else {
                        Log.w("HistoryViewModel", "Cannot cancel delete, UI state is not Success");
                    }
                    return unit;
                case 12:
                    ExerciseReportViewModel exerciseStatsViewModel2 = (ExerciseReportViewModel) obj;
                    // Schedules a sync through the scheduler, then signals the action channel with
                    // TRUE; the result of tryEmit is not checked.
                    SyncScheduler.schedule(exerciseStatsViewModel2.syncScheduler, 3);
                    exerciseStatsViewModel2.actionChannel.tryEmit(Boolean.TRUE);
                    return unit;
                default:
                    MutableStateFlow event7 = ((PreferenceEditor) obj).uiState;
                    Object value6 = event7.getValue();
                    // The instanceof test also covers null, so a missing state or a state of
                    // another type skips both the state update and the tracking call.
                    PreferenceValues consentState = value6 instanceof PreferenceValues ? (PreferenceValues) value6 : null;
                    if (consentState != null) {
                        event7.setValue(PreferenceValues.copy(consentState, false, 0, false, 0, false, false, null, null, null, null, false, false, 229375));
                        PreferenceEditor.trackEvent("rate_app_dismissed", "clicked");
                    }
                    return unit;
            }
        } catch (Throwable throwable) {
            // Rethrowing through sneakyThrow keeps the original throwable without wrapping it. The
            // throw keyword only satisfies the compiler, since the call never returns normally.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no ClassCastException occurs and any throwable
        // is thrown as it is.
        throw (T) thrown;
    }
}
