/*
 * Drives an exercise details screen. It keeps the screen state in a state flow, exposes that state
 * read-only, and sends integer navigation events through a buffered channel that is read as a
 * flow. handleAction acts only while the state is an ExerciseDetailsArgs. It moves between
 * viewing, editing and a discard confirmation by copying that state, and logs edit metrics through
 * logEvent$default. It also launches coroutines in the view model scope to open the timer and to
 * save. buildExercise turns the edit state into an exercise, and closing compares that result with
 * the original to decide whether to ask for confirmation.
 */
package unnamed;

import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.lannodex.commons.metrics.Metrics;

public final class ExerciseDetailsViewModel extends ViewModel {
    /**
     * Set from outside. When it is present, cancelling an edit while there is no saved id pops its
     * store's back stack.
     */
    public CountdownSource navigationHandle;
    /**
     * Source of truth for the screen; handleAction reads it and replaces it with copies or the
     * loading state.
     */
    public final MutableStateFlow<ExerciseDetailsState> uiState;
    /**
     * Read-only view of uiState for observers.
     */
    public final StateFlow<ExerciseDetailsState> events;
    /**
     * Buffered channel whose senders suspend when it is full instead of dropping values.
     */
    public final Channel<Integer> eventChannel;
    /**
     * The channel exposed through receiveAsFlow, so each value reaches only one collector.
     */
    public final Flow<Integer> navigationChannel;
    public final PostLoginSync exerciseRepository;
    public final HistoryRepository historyRepository;
    /**
     * A null value or -1 counts as nothing saved yet, and cancelling an edit then navigates back.
     */
    public Long lastSavedId;
    /**
     * Name used when the edited name is blank.
     */
    public final String defaultName;

    /**
     * For example, i = 9 sets bits 1 and 8, giving a null repository and the loading state while
     * historyRepository is kept. Bit 4 is never checked, so source is always used.
     */
    public ExerciseDetailsViewModel(PostLoginSync postLoginSync, HistoryRepository historyRepository, String source, ExerciseDetailsState initialState, int i) {
        super();
        PostLoginSync exerciseRepository;
        HistoryRepository exerciseStore;
        ExerciseDetailsState initialState2;
        // bits of i mark the arguments left at their defaults
        if ((i & 1) != 0) {
            exerciseRepository = null;
        } else {
            exerciseRepository = postLoginSync;
        }
        if ((i & 2) != 0) {
            exerciseStore = null;
        } else {
            exerciseStore = historyRepository;
        }
        if ((i & 8) != 0) {
            initialState2 = ExerciseDetailsLoading.INSTANCE;
        } else {
            initialState2 = initialState;
        }
        this.exerciseRepository = exerciseRepository;
        this.historyRepository = exerciseStore;
        this.defaultName = source;
        MutableStateFlow<ExerciseDetailsState> state = StateFlowKt.MutableStateFlow(initialState2);
        this.uiState = state;
        this.events = FlowKt.asStateFlow(state);
        // Created with the default buffered capacity and no handler for undelivered elements.
        Channel<Integer> channel = ChannelKt.Channel(Channel.BUFFERED, BufferOverflow.SUSPEND, null);
        this.eventChannel = channel;
        this.navigationChannel = FlowKt.receiveAsFlow(channel);
    }

    /**
     * Builds an immutable three-entry map of id text, name and step count. A null id becomes the
     * text "null", and id 42 with 3 steps gives exerciseId "42" and exerciseSteps 3.
     */
    public static final Map buildMetricParams(ExerciseDetailsViewModel viewModel, Exercise exerciseDetails) {
        int size = exerciseDetails.steps.size();
        Long id = exerciseDetails.id;
        String s = String.valueOf(id != null ? Long.valueOf(id.longValue()) : "null");
        Pair[] pairs = new Pair[3];
        pairs[0] = new Pair("exerciseId", s);
        String name = exerciseDetails.name;
        pairs[1] = new Pair("exerciseName", name);
        pairs[2] = new Pair("exerciseSteps", Integer.valueOf(size));
        return MapsKt.mapOf(pairs);
    }

    /**
     * Bits of i select defaults: 2 sets the category to EDIT, 4 drops the label, and 8 uses an
     * empty params map. Every call here passes 10 (bits 2 and 8), so events are logged under EDIT
     * with no extra params but keep the given label.
     */
    public static void logEvent$default(ExerciseDetailsViewModel exerciseDetailsViewModel, String eventName, Metrics.Category category, String label, Map params, int i) {
        Metrics.Category category2;
        if ((i & 2) != 0) {
            category2 = Metrics.Category.EDIT;
        } else {
            category2 = category;
        }
        if ((i & 4) != 0) {
            label = null;
        }
        if ((i & 8) != 0) {
            params = MapsKt.emptyMap();
        }
        // The params are copied into a mutable map so the label can be added without touching the
        // caller's map; a "label" key already present in params is overwritten.
        LinkedHashMap linkedHashMap = new LinkedHashMap(params);
        if (label != null) {
            linkedHashMap.put("label", label);
        }
        // Sends the event through the metrics of the application-wide App.instance.
        App.instance.getMetrics().logMap(category2, eventName, linkedHashMap);
    }

    // A blank edited name falls back to the default name.
    public final Exercise buildExercise(ExerciseEditState editState) {
        String str = editState.name;
        if (StringsKt.isBlank(str)) {
            str = this.defaultName;
        }
        String name = str;
        // Copies the original exercise with the chosen name and the edited steps; mask 1011 tells
        // the copy which of the other arguments to take from the original.
        return Exercise.copy$default(editState.original, null, null, name, editState.steps, 0, null, null, null, null, 1011);
    }

    /**
     * Any action arriving while the state is not an ExerciseDetailsArgs, such as while loading,
     * does nothing. An action outside the six handled ones reaches IllegalStateError.fail.
     */
    public final void handleAction(ExerciseDetailsAction action) {
        MutableStateFlow<ExerciseDetailsState> state = this.uiState;
        ExerciseDetailsState current = state.getValue();
        if (!(current instanceof ExerciseDetailsArgs)) {
            return;
        }
        if (action.equals(ExerciseDetailsAction.OPEN_TIMER)) {
            // Reads the state again before navigating; if it is not an args state, a warning is
            // logged and nothing launches.
            if (!(state.getValue() instanceof ExerciseDetailsArgs)) {
                Log.w("ExerciseDetailsViewModel", "Cannot navigate to exercise timer from current state: " + state.getValue());
                return;
            }
            Object value = state.getValue();
            ExerciseDetailsArgs argsToNav = (ExerciseDetailsArgs) value;
            // Navigation runs in a coroutine tied to the view model scope, so it is cancelled when
            // the view model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExerciseCollector(this, argsToNav, null, 5));
            return;
        }
        if (action.equals(ExerciseDetailsAction.START_EDIT)) {
            ExerciseDetailsArgs args = (ExerciseDetailsArgs) current;
            Exercise details = args.exercise;
            logEvent$default(this, "Edit.Exercise.Started", null, details.name, null, 10);
            // The edit state holds the original exercise, its name and a new mutable copy of the
            // steps, so list edits do not alter the stored exercise's steps.
            state.setValue(ExerciseDetailsArgs.copy$default(args, new ExerciseEditState(details, details.name, false, CollectionsKt.toMutableList(details.steps), null, false), false, 23));
            return;
        }
        if (action.equals(ExerciseDetailsAction.CLOSE_EDIT)) {
            ExerciseDetailsArgs args = (ExerciseDetailsArgs) current;
            // A close request with no active edit state changes nothing.
            ExerciseEditState editState = args.editState;
            if (editState != null) {
                // unchanged edits close directly, otherwise a confirmation is requested
                if (buildExercise(editState).equals(editState.original)) {
                    state.setValue(ExerciseDetailsArgs.copy$default(args, null, false, 23));
                    return;
                }
                // Uses mask 15 with true, unlike the direct close, which uses mask 23 with false,
                // so the two calls replace different fields.
                state.setValue(ExerciseDetailsArgs.copy$default(args, null, true, 15));
            }
            return;
        }
        if (action.equals(ExerciseDetailsAction.DISMISS_DISCARD_DIALOG)) {
            // Same mask as the confirmation request, but with false in place of true.
            state.setValue(ExerciseDetailsArgs.copy$default((ExerciseDetailsArgs) current, null, false, 15));
            return;
        }
        if (action.equals(ExerciseDetailsAction.CANCEL_EDIT)) {
            ExerciseDetailsArgs args = (ExerciseDetailsArgs) current;
            logEvent$default(this, "Edit.Exercise.Canceled", null, args.exercise.name, null, 10);
            // The state copy is applied before any navigation, so observers see the edit closed
            // even when the screen is left.
            state.setValue(ExerciseDetailsArgs.copy$default(args, null, false, 7));
            Long lastSavedId = this.lastSavedId;
            // With no saved id, or the -1 marker, cancelling leaves the screen by popping the back
            // stack. With a saved id, no navigation happens.
            if (lastSavedId == null || lastSavedId.longValue() == -1L) {
                CountdownSource handle = this.navigationHandle;
                if (handle != null) {
                    ((MutableStore) handle.store).popBackStack();
                }
            }
            return;
        }
        // Anything not matched above must be SAVE_EDIT; any other value fails.
        if (!action.equals(ExerciseDetailsAction.SAVE_EDIT)) {
            IllegalStateError.fail();
            return;
        }
        ExerciseEditState editState = ((ExerciseDetailsArgs) current).editState;
        if (editState != null) {
            // The completion metric uses the original name, not the edited one.
            logEvent$default(this, "Edit.Exercise.Completed", null, editState.original.name, null, 10);
            // The exercise is built from the edit state before the state is replaced with loading,
            // since that replacement discards the edit state.
            Exercise exercise = buildExercise(editState);
            state.setValue(ExerciseDetailsLoading.INSTANCE);
            // SaveExerciseBlock receives the built exercise and runs in the view model scope while
            // the screen shows loading.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveExerciseBlock(this, exercise, null, 3));
        }
    }
}
