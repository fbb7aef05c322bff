/*
 * Runs one of many single-argument operations on a bound receiver object. The operation is chosen
 * by the dispatchId fixed at construction. invoke switches on that id and casts both the argument
 * and the inherited receiver to the types the branch expects, so pairing an id with the wrong
 * receiver or argument fails with ClassCastException. The settings branches share one sequence:
 * read the MutableStateFlow, act only on PreferenceValues, write SharedPreferences through the
 * receiver's PreferenceStore when it has one, publish a copied state, then log the change. Other
 * branches edit an exercise draft, drive the step timer, select or prompt deletion of history
 * items, and launch view-model coroutines for authorization results.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.ViewModelKt;

import com.google.android.gms.auth.api.identity.AuthorizationResult;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.lannodex.commons.metrics.Metrics;
import org.lannodex.planktimer.activities.exercise.TimerControlEvent;
import org.lannodex.planktimer.activities.finished.FinishedType;
import org.lannodex.planktimer.model.exercise.StepType;
import org.lannodex.planktimer.preferences.TimeOfDay;
import org.lannodex.planktimer.preferences.GenderPreference;
import org.lannodex.planktimer.preferences.ThemePreference;
import org.joda.time.Period;
import org.joda.time.PeriodType;

/**
 * As a FunctionReferenceImpl, each instance can be passed wherever a Kotlin one-argument function
 * is expected. The bound object lives in the inherited receiver field, which every branch reads
 * and casts.
 */
public final class ActionHandlerLambda extends FunctionReferenceImpl implements Function1 {
    /**
     * This value is set once in the constructor and checked on every invoke call, so a given
     * instance always runs the same branch.
     */
    public final int dispatchId;

    /**
     * dispatchId values 1 to 9, 11 to 15 and 17 to 24 select a branch in invoke; the library
     * cases (0, 10, 16, 25, 26 and the key-event default) are in ActionHandlerLambdaLib.
     */
    public ActionHandlerLambda(int spreadArgCount, Object receiver, Class type, String name, String signature, int callType, int constructor, int dispatchId) {
        // The superclass stores receiver, and invoke later casts it per branch. The remaining
        // arguments describe the reference for Kotlin reflection and equality.
        super(spreadArgCount, receiver, type, name, signature, callType);
        this.dispatchId = dispatchId;
    }

    /**
     * This backs dispatchId 20. The argument may be any Number and is truncated by intValue, so
     * 15.7 becomes 15. If the current state is not a PreferenceValues, nothing is written,
     * published or logged, and Unit is returned.
     */
    private final Object setGapDuration(Object obj) {
        int intValue = ((Number) obj).intValue();
        PreferenceEditor preferenceEditor = (PreferenceEditor) this.receiver;
        MutableStateFlow authStateHolder = preferenceEditor.uiState;
        Object value = authStateHolder.getValue();
        // The instanceof test is also false for null, so a null state skips the whole update the
        // same way any other state type does.
        PreferenceUiState preferenceUiState = value instanceof PreferenceValues ? (PreferenceValues) value : null;
        if (preferenceUiState != null) {
            PreferenceValues preferenceValues = (PreferenceValues) preferenceUiState;
            PreferenceStore preferenceStore = preferenceEditor.settings;
            // With no PreferenceStore, the value is not persisted, but the UI state is still
            // updated and the change is still logged.
            if (preferenceStore != null) {
                SharedPreferences.Editor editor = preferenceStore.prefs.edit();
                editor.putInt(preferenceStore.getStringRes(R.gap_duration_key), intValue);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the caller is not blocked on storage.
                editor.apply();
            }
            // A new state object is emitted instead of mutating the old one, so flow collectors
            // see a distinct value. The new duration goes in its own argument slot of copy.
            authStateHolder.setValue(PreferenceValues.copy(preferenceValues, false, 0, false, intValue, false, false, null, null, null, null, false, false, 262135));
            // The log call runs only on the path where the state was PreferenceValues, after the
            // state has been published.
            PreferenceEditor.logChange("gap_duration", String.valueOf(intValue));
        }
        return Unit.INSTANCE;
    }

    /**
     * This backs dispatchId 21. The preference is stored as the string from getValue, and that
     * same string is logged.
     */
    private final Object setGender(Object obj) {
        GenderPreference genderPreference = (GenderPreference) obj;
        // getClass throws NullPointerException for a null argument before any state is read, so
        // null never reaches the store.
        genderPreference.getClass();
        PreferenceEditor preferenceEditor = (PreferenceEditor) this.receiver;
        preferenceEditor.getClass();
        MutableStateFlow authStateHolder = preferenceEditor.uiState;
        Object value = authStateHolder.getValue();
        PreferenceUiState preferenceUiState = value instanceof PreferenceValues ? (PreferenceValues) value : null;
        if (preferenceUiState != null) {
            PreferenceValues preferenceValues = (PreferenceValues) preferenceUiState;
            PreferenceStore preferenceStore = preferenceEditor.settings;
            if (preferenceStore != null) {
                SharedPreferences.Editor editor = preferenceStore.prefs.edit();
                editor.putString(preferenceStore.getStringRes(R.gender_key), genderPreference.getValue());
                editor.apply();
            }
            // The GenderPreference object itself, not its string, is placed in the published
            // state.
            authStateHolder.setValue(PreferenceValues.copy(preferenceValues, false, 0, false, 0, false, false, null, null, null, genderPreference, false, false, 261119));
            PreferenceEditor.logChange("gender_key", genderPreference.getValue());
        }
        return Unit.INSTANCE;
    }

    /**
     * This backs dispatchId 22. It follows the same sequence as setGender but writes under the
     * theme key and puts the ThemePreference in its own slot.
     */
    private final Object setTheme(Object obj) {
        ThemePreference themePreference = (ThemePreference) obj;
        // A null theme fails here with NullPointerException, before the state or the store is
        // touched.
        themePreference.getClass();
        PreferenceEditor preferenceEditor = (PreferenceEditor) this.receiver;
        preferenceEditor.getClass();
        MutableStateFlow authStateHolder = preferenceEditor.uiState;
        Object value = authStateHolder.getValue();
        PreferenceUiState preferenceUiState = value instanceof PreferenceValues ? (PreferenceValues) value : null;
        if (preferenceUiState != null) {
            PreferenceValues preferenceValues = (PreferenceValues) preferenceUiState;
            PreferenceStore preferenceStore = preferenceEditor.settings;
            if (preferenceStore != null) {
                SharedPreferences.Editor editor = preferenceStore.prefs.edit();
                editor.putString(preferenceStore.getStringRes(R.theme_key), themePreference.getValue());
                editor.apply();
            }
            authStateHolder.setValue(PreferenceValues.copy(preferenceValues, false, 0, false, 0, false, false, null, null, themePreference, null, false, false, 261631));
            PreferenceEditor.logChange("theme_key", themePreference.getValue());
        }
        return Unit.INSTANCE;
    }

    /**
     * This backs dispatchId 23. Unlike the plain settings, it also asks the reminder scheduler to
     * reschedule once the flag is stored and published.
     */
    private final Object setNotificationsEnabled(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        PreferenceEditor preferenceEditor = (PreferenceEditor) this.receiver;
        MutableStateFlow authStateHolder = preferenceEditor.uiState;
        Object value = authStateHolder.getValue();
        PreferenceUiState preferenceUiState = value instanceof PreferenceValues ? (PreferenceValues) value : null;
        if (preferenceUiState != null) {
            PreferenceValues preferenceValues = (PreferenceValues) preferenceUiState;
            PreferenceStore preferenceStore = preferenceEditor.settings;
            if (preferenceStore != null) {
                SharedPreferences.Editor editor = preferenceStore.prefs.edit();
                editor.putBoolean(preferenceStore.getStringRes(R.notifications_enabled_key), booleanValue);
                editor.apply();
            }
            authStateHolder.setValue(PreferenceValues.copy(preferenceValues, false, 0, false, 0, false, booleanValue, null, null, null, null, false, false, 262111));
            // With no scheduler, nothing is rescheduled, but the change is still logged.
            ReminderScheduler reminderScheduler = preferenceEditor.reminderScheduler;
            if (reminderScheduler != null) {
                // This runs after both the preference write and the state update.
                reminderScheduler.reschedule();
            }
            PreferenceEditor.logChange("notifications_enabled", String.valueOf(booleanValue));
        }
        return Unit.INSTANCE;
    }

    /**
     * This backs dispatchId 24. The time is persisted as its toString text and is also rescheduled
     * through the reminder scheduler.
     */
    private final Object setNotificationTime(Object obj) {
        TimeOfDay notificationTime = (TimeOfDay) obj;
        notificationTime.getClass();
        PreferenceEditor preferenceEditor = (PreferenceEditor) this.receiver;
        preferenceEditor.getClass();
        MutableStateFlow authStateHolder = preferenceEditor.uiState;
        Object value = authStateHolder.getValue();
        PreferenceUiState preferenceUiState = value instanceof PreferenceValues ? (PreferenceValues) value : null;
        if (preferenceUiState != null) {
            PreferenceValues preferenceValues = (PreferenceValues) preferenceUiState;
            PreferenceStore preferenceStore = preferenceEditor.settings;
            if (preferenceStore != null) {
                SharedPreferences.Editor editor = preferenceStore.prefs.edit();
                // The stored form is whatever TimeOfDay.toString yields, so reading the preference
                // back depends on that text format.
                editor.putString(preferenceStore.getStringRes(R.notification_time_key), notificationTime.toString());
                editor.apply();
            }
            authStateHolder.setValue(PreferenceValues.copy(preferenceValues, false, 0, false, 0, false, false, notificationTime, null, null, null, false, false, 262079));
            ReminderScheduler reminderScheduler = preferenceEditor.reminderScheduler;
            if (reminderScheduler != null) {
                reminderScheduler.reschedule();
            }
            // The logged name differs from the resource key read above. The logged value is the
            // same toString text that was stored.
            PreferenceEditor.logChange("notifications_time_key", notificationTime.toString());
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns Unit for side-effect branches and a String for 1 and 7; after
     * IllegalStateError.fail() it returns null.
     */
    @Override
    public final Object invoke(Object obj) {
        // The id is read once, so the switch and the message in the default branch both use the
        // same value.
        int id = this.dispatchId;
        switch (id) {
            // The input is milliseconds. new Period(long) fills only hours, minutes, seconds and
            // millis, and the time-only period type keeps those fields. For example, 3,723,000 ms
            // becomes 1 hour, 2 minutes, 3 seconds, and 90,000,000 ms becomes 25 hours rather than
            // 1 day.
            case 1:
                long longValue = ((Number) obj).longValue();
                ((DurationFormatter) this.receiver).getClass();
                Period period = new Period(longValue).withPeriodType(PeriodType.time());
                String formatted = DurationFormatter.periodFormatter.print(period);
                // getClass throws if the formatter returns null, so callers only ever get a
                // non-null String from this branch.
                formatted.getClass();
                return formatted;
            case 2:
                // Both this branch and case 4 hand the action unchanged to the view model's
                // handleAction and return Unit.
                ExerciseDetailsAction detailsAction = (ExerciseDetailsAction) obj;
                detailsAction.getClass();
                ((ExerciseDetailsViewModel) this.receiver).handleAction(detailsAction);
                return Unit.INSTANCE;
            case 3:
                // The event is reduced into a new edit state. Nothing happens unless the flow
                // holds an ExerciseDetailsArgs whose editState is non-null.
                DetailsEvent detailsEvent = (DetailsEvent) obj;
                detailsEvent.getClass();
                ExerciseDetailsViewModel exerciseDetailsViewModel = (ExerciseDetailsViewModel) this.receiver;
                exerciseDetailsViewModel.getClass();
                MutableStateFlow authStateHolder = exerciseDetailsViewModel.uiState;
                Object value = authStateHolder.getValue();
                ExerciseDetailsArgs exerciseDetailsArgs = value instanceof ExerciseDetailsArgs ? (ExerciseDetailsArgs) value : null;
                if (exerciseDetailsArgs != null) {
                    ExerciseEditState exerciseDraft = exerciseDetailsArgs.editState;
                    if (exerciseDraft != null) {
                        // Each branch that changes the steps first copies this list with
                        // toMutableList, so the list held by the previous state is never modified.
                        List list = exerciseDraft.steps;
                        ExerciseDetailsArgs updateState;
                        if (detailsEvent instanceof TitleChanged) {
                            // Only the title is replaced. The other arguments of the inner copy
                            // are placeholders, alongside the mask.
                            updateState = ExerciseDetailsArgs.copy$default(exerciseDetailsArgs, ExerciseEditState.copy$default(exerciseDraft, ((TitleChanged) detailsEvent).title, false, null, null, false, 61), false, 23);
                        } else if (detailsEvent instanceof EnabledChanged) {
                            updateState = ExerciseDetailsArgs.copy$default(exerciseDetailsArgs, ExerciseEditState.copy$default(exerciseDraft, null, ((EnabledChanged) detailsEvent).enabled, null, null, false, 59), false, 23);
                        } else if (detailsEvent instanceof StepMoved) {
                            // A move is a remove followed by an insert, so to is an index into the
                            // list after removal. For [A, B, C], from 0 to 2 removes A to give [B,
                            // C], then inserts at 2 to give [B, C, A]. from must be below the size
                            // and to at most size minus one, or the list throws
                            // IndexOutOfBoundsException.
                            List mutableList = CollectionsKt.toMutableList(list);
                            StepMoved stepMoved = (StepMoved) detailsEvent;
                            int from = stepMoved.from;
                            int to = stepMoved.to;
                            mutableList.add(to, mutableList.remove(from));
                            Log.i("ExerciseDetailsViewModel", "Moved step from " + from + " to " + to);
                            updateState = ExerciseDetailsArgs.copy$default(exerciseDetailsArgs, ExerciseEditState.copy$default(exerciseDraft, null, false, mutableList, null, false, 55), false, 23);
                        } else if (detailsEvent instanceof SelectedIndexChanged) {
                            // The new selected index is stored as given. Unlike StepEdited and
                            // StepRemoved, no bounds check is applied here.
                            updateState = ExerciseDetailsArgs.copy$default(exerciseDetailsArgs, ExerciseEditState.copy$default(exerciseDraft, null, false, null, ((SelectedIndexChanged) detailsEvent).index, false, 47), false, 23);
                        } else if (detailsEvent.equals(SelectionEvent.CLEAR_SELECTION)) {
                            // CLEAR_SELECTION passes null where SelectedIndexChanged passes the
                            // index, with the same mask value.
                            updateState = ExerciseDetailsArgs.copy$default(exerciseDetailsArgs, ExerciseEditState.copy$default(exerciseDraft, null, false, null, null, false, 47), false, 23);
                        } else if (detailsEvent instanceof StepEdited) {
                            // Only the duration of the selected step changes, while its id,
                            // settings and type are kept. With no selection, or with an index
                            // outside 0 to size minus one, the copied list is published unchanged.
                            // For example, with 3 steps and selectedIndex 3, no step is replaced.
                            List mutableList2 = CollectionsKt.toMutableList(list);
                            Integer num = exerciseDraft.selectedIndex;
                            if (num != null) {
                                int intValue = num.intValue();
                                if (intValue >= 0 && intValue < mutableList2.size()) {
                                    int intValue2 = num.intValue();
                                    ExerciseStep exerciseStep = (ExerciseStep) mutableList2.get(num.intValue());
                                    // The event's duration is converted to milliseconds with
                                    // TimeUtils.toMillis, the same conversion used for new steps
                                    // below.
                                    long millis = TimeUtils.toMillis(((StepEdited) detailsEvent).duration);
                                    long stepId = exerciseStep.id;
                                    StepSettings stepName = exerciseStep.settings;
                                    StepType stepType = exerciseStep.type;
                                    stepName.getClass();
                                    stepType.getClass();
                                    // The step is rebuilt rather than changed in place, so the
                                    // previous state's step object stays intact.
                                    mutableList2.set(intValue2, new ExerciseStep(stepId, stepName, millis, stepType));
                                }
                            }
                            updateState = ExerciseDetailsArgs.copy$default(exerciseDetailsArgs, ExerciseEditState.copy$default(exerciseDraft, null, false, mutableList2, null, false, 39), false, 23);
                        } else if (detailsEvent instanceof StepRemoved) {
                            // An index outside the list is ignored. For example, with 3 steps,
                            // index 3 or -1 removes nothing, but a copied list is still published.
                            List mutableList3 = CollectionsKt.toMutableList(list);
                            int size = mutableList3.size();
                            int index = ((StepRemoved) detailsEvent).index;
                            if (index >= 0 && index < size) {
                                mutableList3.remove(index);
                            }
                            updateState = ExerciseDetailsArgs.copy$default(exerciseDetailsArgs, ExerciseEditState.copy$default(exerciseDraft, null, false, mutableList3, null, false, 55), false, 23);
                        } else if (detailsEvent.equals(SelectionEvent.LOCK)) {
                            // LOCK and UNLOCK differ only in the true or false passed to the final
                            // field of the inner copy.
                            updateState = ExerciseDetailsArgs.copy$default(exerciseDetailsArgs, ExerciseEditState.copy$default(exerciseDraft, null, false, null, null, true, 31), false, 23);
                        } else if (detailsEvent.equals(SelectionEvent.UNLOCK)) {
                            updateState = ExerciseDetailsArgs.copy$default(exerciseDetailsArgs, ExerciseEditState.copy$default(exerciseDraft, null, false, null, null, false, 31), false, 23);
                        } else {
                            // Any event that matches none of the branches above and is not
                            // StepAdded goes to IllegalStateError.fail. The null return only
                            // follows that call.
                            if (!(detailsEvent instanceof StepAdded)) {
                                IllegalStateError.fail();
                                return null;
                            }
                            StepSettings newStepName = ((StepAdded) detailsEvent).name;
                            // Each new step is a COUNTDOWN lasting 20 seconds, converted by
                            // TimeUtils.toMillis, with id 0. It is appended to the end of the
                            // list.
                            long newStepMillis = TimeUtils.toMillis(DurationKt.toDuration(20, DurationUnit.SECONDS));
                            StepType newStepType = StepType.COUNTDOWN;
                            ExerciseStep newStep = new ExerciseStep(0L, newStepName, newStepMillis, newStepType);
                            List mutableList4 = CollectionsKt.toMutableList(list);
                            mutableList4.add(newStep);
                            updateState = ExerciseDetailsArgs.copy$default(exerciseDetailsArgs, ExerciseEditState.copy$default(exerciseDraft, null, false, mutableList4, null, false, 55), false, 23);
                        }
                        // All event branches meet here, so each handled event produces exactly one
                        // state emission.
                        authStateHolder.setValue(updateState);
                        return Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;
            case 4:
                ExerciseDetailsAction detailsAction2 = (ExerciseDetailsAction) obj;
                detailsAction2.getClass();
                ((ExerciseDetailsViewModel) this.receiver).handleAction(detailsAction2);
                return Unit.INSTANCE;
            case 5:
                // Commands are applied only while the flow holds an ExerciseState. For any other
                // state the branch returns Unit without tracking anything. Every command is
                // tracked with the exercise name before it acts.
                TimerControlEvent timerAction = (TimerControlEvent) obj;
                timerAction.getClass();
                ExerciseViewModel exerciseViewModel = (ExerciseViewModel) this.receiver;
                exerciseViewModel.getClass();
                MutableStateFlow authStateHolder2 = exerciseViewModel.state;
                if (authStateHolder2.getValue() instanceof ExerciseState) {
                    Object value2 = authStateHolder2.getValue();
                    value2.getClass();
                    ExerciseState exerciseState = (ExerciseState) value2;
                    Exercise exerciseDetails = exerciseState.event.exercise;
                    GapConfig gapSettings = exerciseState.gapConfig;
                    String str = exerciseDetails.name;
                    if (timerAction instanceof TimerControlEvent.Start) {
                        ExerciseViewModel.track$default(exerciseViewModel, "Exercise.Action.Start", null, str, null, 10);
                        // The gap settings in force at start are tracked as a map with
                        // isGapEnabled and gapDuration.
                        ExerciseViewModel.track$default(exerciseViewModel, "Exercise.Action.Start.GapConfiguration", null, null, MapsKt.mapOf(new Pair("isGapEnabled", gapSettings.enabled), new Pair("gapDuration", gapSettings.durationMillis)), 6);
                        // The exercise and gap settings are persisted before any countdown or
                        // timer starts.
                        exerciseViewModel.persistSettings(exerciseDetails, gapSettings);
                        PreferenceStore preferenceStore = exerciseViewModel.store;
                        int countdownSeconds;
                        if (preferenceStore != null) {
                            // The stored countdown uses the key that case 18 writes, and defaults
                            // to 5 seconds when the key is absent. Without a store, the count is 0
                            // and the timer starts directly. For example, a stored 3 calls
                            // startCountdown with 3 seconds and does not call start here.
                            countdownSeconds = preferenceStore.prefs.getInt(preferenceStore.getStringRes(R.initial_countdown_time_key), 5);
                        } else {
                            countdownSeconds = 0;
                        }
                        // A value of zero or below skips the countdown and goes straight to the
                        // step controller.
                        if (countdownSeconds > 0) {
                            exerciseViewModel.startCountdown(DurationKt.toDuration(countdownSeconds, DurationUnit.SECONDS));
                            return Unit.INSTANCE;
                        }
                        StepTimerController stepTimerController = exerciseViewModel.stepController;
                        if (stepTimerController != null) {
                            stepTimerController.start();
                            return Unit.INSTANCE;
                        }
                        return Unit.INSTANCE;
                    }
                    if (timerAction instanceof TimerControlEvent.Pause) {
                        ExerciseViewModel.track$default(exerciseViewModel, "Exercise.Action.Pause", null, str, null, 10);
                        StepTimerController stepTimerController2 = exerciseViewModel.stepController;
                        if (stepTimerController2 != null) {
                            // Pause, Continue and Stop each forward to the matching controller
                            // method. A null controller makes them do nothing beyond tracking.
                            stepTimerController2.pause();
                            return Unit.INSTANCE;
                        }
                        return Unit.INSTANCE;
                    }
                    if (timerAction instanceof TimerControlEvent.Continue) {
                        ExerciseViewModel.track$default(exerciseViewModel, "Exercise.Action.Continue", null, str, null, 10);
                        StepTimerController stepTimerController3 = exerciseViewModel.stepController;
                        if (stepTimerController3 != null) {
                            stepTimerController3.resume();
                            return Unit.INSTANCE;
                        }
                        return Unit.INSTANCE;
                    }
                    if (timerAction instanceof TimerControlEvent.Stop) {
                        ExerciseViewModel.track$default(exerciseViewModel, "Exercise.Action.Stop", null, str, null, 10);
                        StepTimerController stepTimerController4 = exerciseViewModel.stepController;
                        if (stepTimerController4 != null) {
                            stepTimerController4.stop();
                            return Unit.INSTANCE;
                        }
                        return Unit.INSTANCE;
                    }
                    if (timerAction instanceof TimerControlEvent.Next) {
                        ExerciseViewModel.track$default(exerciseViewModel, "Exercise.Action.Next", null, str, null, 10);
                        StepTimerController stepTimerController5 = exerciseViewModel.stepController;
                        if (stepTimerController5 != null) {
                            // The controller's skipGap runs first, then its current timer handle
                            // is stopped if one exists.
                            stepTimerController5.skipGap();
                            TimerControl timerHandle = stepTimerController5.timer;
                            if (timerHandle != null) {
                                timerHandle.stop();
                                return Unit.INSTANCE;
                            }
                            return Unit.INSTANCE;
                        }
                        return Unit.INSTANCE;
                    }
                    // A TimerControlEvent subclass not handled above goes to
                    // IllegalStateError.fail, and null follows.
                    IllegalStateError.fail();
                    return null;
                }
                return Unit.INSTANCE;
            case 6:
                // The gap toggle keeps the current durationMillis and only changes the enabled
                // flag. If the state is not an ExerciseState, nothing happens.
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                ExerciseViewModel exerciseViewModel2 = (ExerciseViewModel) this.receiver;
                MutableStateFlow authStateHolder3 = exerciseViewModel2.state;
                if (authStateHolder3.getValue() instanceof ExerciseState) {
                    Object value3 = authStateHolder3.getValue();
                    value3.getClass();
                    ExerciseState exerciseState2 = (ExerciseState) value3;
                    ExerciseState copy$default = ExerciseState.copy$default(exerciseState2, null, null, null, new GapConfig(exerciseState2.gapConfig.durationMillis, booleanValue2), false, 7);
                    // A coroutine is launched in viewModelScope, which is tied to the view model's
                    // lifetime, with the new flag.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(exerciseViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AuthStateCollector(exerciseViewModel2, booleanValue2, null));
                    // The new copy is persisted, not the old state, so storage holds the updated
                    // gap flag before the state is published.
                    exerciseViewModel2.persistSettings(copy$default.event.exercise, copy$default.gapConfig);
                    authStateHolder3.setValue(copy$default);
                }
                return Unit.INSTANCE;
            case 7:
                long longValue2 = ((Number) obj).longValue();
                ((DurationFormatter) this.receiver).getClass();
                // The receiver is only checked for null. The formatting itself is the static
                // DurationFormatter.format.
                return DurationFormatter.format(longValue2);
            case 8:
                ExerciseEvent3 historyItem = (ExerciseEvent3) obj;
                historyItem.getClass();
                ExerciseReportViewModel exerciseReportViewModel = (ExerciseReportViewModel) this.receiver;
                exerciseReportViewModel.getClass();
                // Selection is logged with the item's metadata before navigation.
                ExerciseReportViewModel.logEvent$default(exerciseReportViewModel, "History.Select", null, ExerciseReportViewModel.exerciseMetadata(historyItem), 6);
                CountdownSource countdownSource = exerciseReportViewModel.navigationHandle;
                if (countdownSource != null) {
                    Long itemId = historyItem.id;
                    // getClass throws when the item has no id, so a history item must carry a
                    // non-null id to be opened.
                    itemId.getClass();
                    // Without a navigation handle, the event is still logged but nothing opens.
                    countdownSource.openExercise(itemId, FinishedType.HISTORY);
                }
                return Unit.INSTANCE;
            case 9:
                ExerciseEvent3 historyItem2 = (ExerciseEvent3) obj;
                historyItem2.getClass();
                ExerciseReportViewModel exerciseReportViewModel2 = (ExerciseReportViewModel) this.receiver;
                exerciseReportViewModel2.getClass();
                MutableStateFlow authStateHolder4 = exerciseReportViewModel2.stateFlow;
                Object value4 = authStateHolder4.getValue();
                // The delete prompt is recorded only in a HistorySuccess state; any other state just
                // logs a warning.
                HistorySuccess historyEvent = value4 instanceof HistorySuccess ? (HistorySuccess) value4 : null;
                if (historyEvent != null) {
                    ExerciseReportViewModel.logEvent$default(exerciseReportViewModel2, "History.Delete", null, ExerciseReportViewModel.exerciseMetadata(historyItem2), 6);
                    // The selection is logged before the item is stored in the state, so a log
                    // entry always precedes the prompt.
                    authStateHolder4.setValue(HistorySuccess.copy(historyEvent, historyItem2, 15));
                } else {
                    Log.w("HistoryViewModel", "Cannot prompt delete event, UI state is not Success");
                }
                return Unit.INSTANCE;
            case 12:
                // Cases 12 and 14 have identical bodies. Each launches EventsLoader in the view
                // model's scope with the authorization result and returns at once, without waiting
                // for it.
                AuthorizationResult authorizationResult = (AuthorizationResult) obj;
                authorizationResult.getClass();
                ProfileViewModel loginViewModel = (ProfileViewModel) this.receiver;
                loginViewModel.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(loginViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EventsLoader(loginViewModel, authorizationResult, null, 13));
                return Unit.INSTANCE;
            case 13:
                Throwable throwable = (Throwable) obj;
                throwable.getClass();
                ProfileViewModel loginViewModel2 = (ProfileViewModel) this.receiver;
                loginViewModel2.getClass();
                // This requires App.instance to be initialised, or a NullPointerException occurs
                // before anything is logged.
                Analytics metricsLogger = App.instance.getMetrics();
                Metrics.Category category = Metrics.Category.USER;
                Exception exception = throwable instanceof Exception ? (Exception) throwable : null;
                if (exception == null) {
                    // A Throwable that is not an Exception, such as an Error, is logged as a new
                    // Exception carrying only its message. Its original type and stack trace are
                    // not kept.
                    exception = new Exception(throwable.getMessage());
                }
                metricsLogger.logError(category, "Profile_LoginWithGoogle_Failed", "", exception);
                MutableStateFlow authStateHolder5 = loginViewModel2.uiState;
                // The flow value is cast to LoginUiState without a check. The failure message,
                // which may be null, goes into the copied state.
                authStateHolder5.setValue(LoginUiState.copy((LoginUiState) authStateHolder5.getValue(), false, throwable.getMessage()));
                return Unit.INSTANCE;
            case 14:
                AuthorizationResult authorizationResult2 = (AuthorizationResult) obj;
                authorizationResult2.getClass();
                ProfileViewModel loginViewModel3 = (ProfileViewModel) this.receiver;
                loginViewModel3.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(loginViewModel3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EventsLoader(loginViewModel3, authorizationResult2, null, 13));
                return Unit.INSTANCE;
            case 15:
                AuthorizationResult authorizationResult3 = (AuthorizationResult) obj;
                authorizationResult3.getClass();
                ProfileScreenModel profileViewModel = (ProfileScreenModel) this.receiver;
                profileViewModel.getClass();
                // This differs from cases 12 and 14 in its receiver type, ProfileScreenModel, and
                // in the last EventsLoader argument.
                BuildersKt.launch(ViewModelKt.getViewModelScope(profileViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EventsLoader(profileViewModel, authorizationResult3, null, 25));
                return Unit.INSTANCE;
            case 17:
                // The sound flag follows the same store, publish and log sequence as
                // setGapDuration. The flag goes in the first slot of copy.
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                PreferenceEditor preferenceEditor = (PreferenceEditor) this.receiver;
                MutableStateFlow authStateHolder6 = preferenceEditor.uiState;
                Object value8 = authStateHolder6.getValue();
                PreferenceUiState preferenceUiState = value8 instanceof PreferenceValues ? (PreferenceValues) value8 : null;
                if (preferenceUiState != null) {
                    PreferenceValues preferenceValues = (PreferenceValues) preferenceUiState;
                    PreferenceStore preferenceStore2 = preferenceEditor.settings;
                    if (preferenceStore2 != null) {
                        SharedPreferences.Editor editor2 = preferenceStore2.prefs.edit();
                        editor2.putBoolean(preferenceStore2.getStringRes(R.enable_sound_in_exercise_key), booleanValue3);
                        editor2.apply();
                    }
                    authStateHolder6.setValue(PreferenceValues.copy(preferenceValues, booleanValue3, 0, false, 0, false, false, null, null, null, null, false, false, 262142));
                    PreferenceEditor.logChange("enable_sound_in_exercise", String.valueOf(booleanValue3));
                }
                return Unit.INSTANCE;
            case 18:
                // The countdown length is in seconds. Case 5 reads this key when starting, so 0
                // here makes the exercise start without a countdown.
                int intValue3 = ((Number) obj).intValue();
                PreferenceEditor preferenceEditor2 = (PreferenceEditor) this.receiver;
                MutableStateFlow authStateHolder7 = preferenceEditor2.uiState;
                Object value9 = authStateHolder7.getValue();
                PreferenceUiState preferenceUiState2 = value9 instanceof PreferenceValues ? (PreferenceValues) value9 : null;
                if (preferenceUiState2 != null) {
                    PreferenceValues preferenceValues2 = (PreferenceValues) preferenceUiState2;
                    PreferenceStore preferenceStore3 = preferenceEditor2.settings;
                    if (preferenceStore3 != null) {
                        SharedPreferences.Editor editor3 = preferenceStore3.prefs.edit();
                        editor3.putInt(preferenceStore3.getStringRes(R.initial_countdown_time_key), intValue3);
                        editor3.apply();
                    }
                    authStateHolder7.setValue(PreferenceValues.copy(preferenceValues2, false, intValue3, false, 0, false, false, null, null, null, null, false, false, 262141));
                    PreferenceEditor.logChange("initial_countdown_time", String.valueOf(intValue3));
                }
                return Unit.INSTANCE;
            case 19:
                // This setting is the gap-enabled flag. It is written here under gap_enabled_key
                // and placed in its own slot of copy.
                boolean booleanValue4 = ((Boolean) obj).booleanValue();
                PreferenceEditor preferenceEditor3 = (PreferenceEditor) this.receiver;
                MutableStateFlow authStateHolder8 = preferenceEditor3.uiState;
                Object value10 = authStateHolder8.getValue();
                PreferenceUiState preferenceUiState3 = value10 instanceof PreferenceValues ? (PreferenceValues) value10 : null;
                if (preferenceUiState3 != null) {
                    PreferenceValues preferenceValues3 = (PreferenceValues) preferenceUiState3;
                    PreferenceStore preferenceStore4 = preferenceEditor3.settings;
                    if (preferenceStore4 != null) {
                        SharedPreferences.Editor editor4 = preferenceStore4.prefs.edit();
                        editor4.putBoolean(preferenceStore4.getStringRes(R.gap_enabled_key), booleanValue4);
                        editor4.apply();
                    }
                    authStateHolder8.setValue(PreferenceValues.copy(preferenceValues3, false, 0, booleanValue4, 0, false, false, null, null, null, null, false, false, 262139));
                    PreferenceEditor.logChange("gap_enabled", String.valueOf(booleanValue4));
                }
                return Unit.INSTANCE;
            case 20:
                // Cases 20 to 24 each delegate to a private helper, and the helper's Unit result
                // is returned as-is.
                return setGapDuration(obj);
            case 21:
                return setGender(obj);
            case 22:
                return setTheme(obj);
            case 23:
                return setNotificationsEnabled(obj);
            case 24:
                return setNotificationTime(obj);
            default:
                // The library cases (0, 10, 16, 25, 26 and the key-event default) are in
                // ActionHandlerLambdaLib, out of the build.
                throw new IllegalArgumentException("ActionHandlerLambda: no app dispatchId " + id);
        }
    }
}
