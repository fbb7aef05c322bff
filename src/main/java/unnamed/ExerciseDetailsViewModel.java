package unnamed;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

import org.lannodex.commons.metrics.Metrics$Category;

public final class ExerciseDetailsViewModel extends fi5 {
    public cu5 navigationHandle;
    public final tp4 uiState;
    public final yx3 events;
    public final a20 eventChannel;
    public final w60 navigationChannel;
    public final PostLoginSync exerciseRepository;
    public final HistoryRepository exerciseStore;
    public Long lastSavedId;
    public final String source;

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
        this.exerciseStore = exerciseStore;
        this.source = source;
        tp4 state = up4.a(initialState2);
        this.uiState = state;
        this.events = uv2.o(state);
        a20 channel = q47.b(-2, 6, null);
        this.eventChannel = channel;
        this.navigationChannel = uv2.V(channel);
    }

    public static final Map buildMetricParams(ExerciseDetailsViewModel viewModel, ExerciseDetails exerciseDetails) {
        int size = exerciseDetails.steps.size();
        Long id = exerciseDetails.id;
        String s = String.valueOf(id != null ? Long.valueOf(id.longValue()) : "null");
        gg3[] pairs = new gg3[3];
        pairs[0] = new gg3("exerciseId", s);
        String name = exerciseDetails.name;
        pairs[1] = new gg3("exerciseName", name);
        pairs[2] = new gg3("exerciseSteps", Integer.valueOf(size));
        return at2.J(pairs);
    }

    public static void logEvent$default(ExerciseDetailsViewModel exerciseDetailsViewModel, String eventName, Metrics$Category category, String label, Map params, int i) {
        Metrics$Category category2;
        if ((i & 2) != 0) {
            category2 = Metrics$Category.EDIT;
        } else {
            category2 = category;
        }
        if ((i & 4) != 0) {
            label = null;
        }
        if ((i & 8) != 0) {
            params = ya1.x;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(params);
        if (label != null) {
            linkedHashMap.put("label", label);
        }
        App.instance.getMetrics().track(category2, eventName, linkedHashMap);
    }

    // A blank edited name falls back to the default name.
    public final ExerciseDetails buildExercise(ExerciseEditState editState) {
        String str = editState.name;
        if (qr4.L0(str)) {
            str = this.source;
        }
        String name = str;
        return ExerciseDetails.copy$default(editState.original, null, null, name, editState.steps, 0, null, null, null, null, 1011);
    }

    public final void handleAction(ExerciseDetailsAction action) {
        tp4 state = this.uiState;
        ExerciseDetailsState current = (ExerciseDetailsState) state.getValue();
        if (!(current instanceof ExerciseDetailsArgs)) {
            return;
        }
        if (action.equals(ExerciseDetailsAction.OPEN_TIMER)) {
            if (!(state.getValue() instanceof ExerciseDetailsArgs)) {
                Log.w("ExerciseDetailsViewModel", "Cannot navigate to exercise timer from current state: " + state.getValue());
                return;
            }
            Object value = state.getValue();
            ExerciseDetailsArgs argsToNav = (ExerciseDetailsArgs) value;
            n88.T(ji5.a(this), null, null, new go(this, argsToNav, null, 5), 3);
            return;
        }
        if (action.equals(ExerciseDetailsAction.START_EDIT)) {
            ExerciseDetailsArgs args = (ExerciseDetailsArgs) current;
            ExerciseDetails details = args.exercise;
            logEvent$default(this, "Edit.Exercise.Started", null, details.name, null, 10);
            state.k(null, ExerciseDetailsArgs.copy$default(args, new ExerciseEditState(details, details.name, false, wb0.r0(details.steps), null, false), false, 23));
            return;
        }
        if (action.equals(ExerciseDetailsAction.CLOSE_EDIT)) {
            ExerciseDetailsArgs args = (ExerciseDetailsArgs) current;
            ExerciseEditState editState = args.editState;
            if (editState != null) {
                // unchanged edits close directly, otherwise a confirmation is requested
                if (buildExercise(editState).equals(editState.original)) {
                    state.k(null, ExerciseDetailsArgs.copy$default(args, null, false, 23));
                    return;
                }
                state.k(null, ExerciseDetailsArgs.copy$default(args, null, true, 15));
            }
            return;
        }
        if (action.equals(ExerciseDetailsAction.DISMISS_DISCARD_DIALOG)) {
            state.k(null, ExerciseDetailsArgs.copy$default((ExerciseDetailsArgs) current, null, false, 15));
            return;
        }
        if (action.equals(ExerciseDetailsAction.CANCEL_EDIT)) {
            ExerciseDetailsArgs args = (ExerciseDetailsArgs) current;
            logEvent$default(this, "Edit.Exercise.Canceled", null, args.exercise.name, null, 10);
            state.k(null, ExerciseDetailsArgs.copy$default(args, null, false, 7));
            Long lastSavedId = this.lastSavedId;
            if (lastSavedId == null || lastSavedId.longValue() == -1L) {
                cu5 handle = this.navigationHandle;
                if (handle != null) {
                    ((n43) handle.y).d();
                }
            }
            return;
        }
        if (!action.equals(ExerciseDetailsAction.SAVE_EDIT)) {
            vz1.c();
            return;
        }
        ExerciseEditState editState = ((ExerciseDetailsArgs) current).editState;
        if (editState != null) {
            logEvent$default(this, "Edit.Exercise.Completed", null, editState.original.name, null, 10);
            ExerciseDetails exercise = buildExercise(editState);
            state.k(null, ExerciseDetailsLoading.INSTANCE);
            n88.T(ji5.a(this), null, null, new lc(this, exercise, null, 3), 3);
        }
    }
}
