/*
 * Tests the exercise details screen in two ways: end to end through MainActivity, by finding and
 * tapping Compose nodes by their text through ComposeTexts, and directly on an
 * ExerciseDetailsViewModel. Edits reach the view model's onEvent through an ActionHandlerLambda
 * rather than through the screen's input fields. details() finds the model for the route on top of
 * the back stack, editing() builds one that is already editing a three-step exercise, and args()
 * reads its current state. Each test ends with ComposeTexts.settle.
 */
package org.lannodex.planktimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.lifecycle.ViewModelStore;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lannodex.planktimer.activities.MainActivity;
import org.lannodex.planktimer.model.exercise.StepType;
import org.lannodex.planktimer.model.sync.SyncStatus;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ActionHandlerLambda;
import unnamed.Exercise;
import unnamed.ExerciseDetailsAction;
import unnamed.ExerciseDetailsArgs;
import unnamed.ExerciseDbHelper;
import unnamed.ExerciseDetailsViewModel;
import unnamed.ExerciseRepository;
import unnamed.ExerciseStep;
import unnamed.SelectedIndexChanged;
import unnamed.StepAdded;
import unnamed.StepMoved;
import unnamed.StepRemoved;
import unnamed.StepSettings;
import unnamed.StepEdited;
import unnamed.TimerNavigation;
import unnamed.TitleChanged;

@RunWith(RobolectricTestRunner.class)
public class ExerciseDetailsTest {
    @After
    public void settle() {
        ComposeTexts.settle();
    }

    /** The details view model of the route on top of the main screen's navigator. */
    static ExerciseDetailsViewModel details(MainActivity main) {
        // Any details view model found in the store is used only to reach its navigation back
        // stack. The model returned is the one stored under "details@" plus the identity hash of
        // the top entry, so after more navigation it is the model for the current route, not an
        // older one.
        ViewModelStore store = main.getViewModelStore();
        for (String key : store.keys()) {
            if (store.get(key) instanceof ExerciseDetailsViewModel) {
                List<Object> backStack = ((ExerciseDetailsViewModel) store.get(key)).navigationHandle.store.backStack;
                return (ExerciseDetailsViewModel) store.get("details@" + System.identityHashCode(backStack.get(backStack.size() - 1)));
            }
        }
        // This is reached when no details screen has been opened, so the store holds no such
        // model.
        throw new AssertionError("no details view model");
    }

    @Test
    public void aListRowOpensItsDetailsWhichEditSaveAndStartTheTimer() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String combo = app.getString(R.string.exercise_combo);
        // The test waits for the list to load before tapping, because tap throws when no clickable
        // node shows the text.
        ComposeTexts.waitFor(main, combo);
        ComposeTexts.tap(main, combo);
        // Start appearing marks the combo's details as shown. The left side plank step is expected
        // at 00:20.
        List<String> texts = ComposeTexts.waitFor(main, app.getString(R.string.start));
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.position_left_side_plank)) && texts.contains("00:20"));

        ComposeTexts.tap(main, app.getString(R.string.edit));
        ExerciseDetailsViewModel viewModel = details(main);
        ActionHandlerLambda edit = new ActionHandlerLambda(1, viewModel, ExerciseDetailsViewModel.class, "onEvent", "", 0, 0, 3);
        edit.invoke(new TitleChanged("Evening combo"));
        // SelectedIndexChanged(0) comes before StepEdited, so the 45 seconds go to the first step.
        // After saving, the total reads 02:25, which is the same 145_000 ms that is checked in the
        // store.
        edit.invoke(new SelectedIndexChanged(0));
        edit.invoke(StepEdited.ofSeconds(45));
        // Waiting for 00:45 makes sure the edit has reached the UI state before Save is tapped.
        ComposeTexts.waitFor(main, "00:45");
        ComposeTexts.tap(main, app.getString(R.string.save));
        texts = ComposeTexts.waitFor(main, app.getString(R.string.start));
        assertTrue(texts.toString(), texts.contains("Evening combo") && texts.contains("02:25"));
        ExerciseRepository store = (ExerciseRepository) ((PlankTimerApplication) app).getDependencies().exerciseRepository.getValue();
        // lastSavedId names the row that Save wrote. Reading it back from the repository checks
        // the stored name and duration, not only what the screen shows.
        Exercise saved = store.getExercise(viewModel.lastSavedId);
        assertEquals("Evening combo", saved.name);
        assertEquals(145_000, saved.duration);

        ComposeTexts.tap(main, app.getString(R.string.start));
        List<Object> backStack = viewModel.navigationHandle.store.backStack;
        // Start navigates asynchronously. The loop polls up to 200 times at 100 ms intervals (20
        // s) until a TimerNavigation is on top, and ComposeTexts.of idles the main looper between
        // checks.
        for (int i = 0; i < 200 && !(backStack.get(backStack.size() - 1) instanceof TimerNavigation); i++) {
            Thread.sleep(100);
            ComposeTexts.of(main);
        }
        // The timer route must carry the id of the exercise that was just saved.
        assertEquals(new TimerNavigation(saved.id), backStack.get(backStack.size() - 1));
    }

    private static ExerciseStep step(long position) {
        // The position doubles as the settings id, so A, B and C are distinct. Three 20_000 ms
        // steps add up to the 60_000 duration given in editing().
        return new ExerciseStep(position, new StepSettings(position), 20_000, StepType.COUNTDOWN);
    }

    /** A view model showing a stored exercise of steps A, B, C, in its editor. */
    private static ExerciseDetailsViewModel editing(ActionHandlerLambda[] edit) {
        // The "New exercise" passed here is the fallback name that a blank title turns into. The
        // UI state is set directly with the same exercise twice, and START_EDIT then opens the
        // editor on it.
        ExerciseDetailsViewModel viewModel = new ExerciseDetailsViewModel(null, null, "New exercise", null, 8);
        Exercise exercise = new Exercise(7L, UUID.randomUUID(), "Trio", List.of(step(1), step(2), step(3)), 60_000, 0, new Date(), SyncStatus.NEW, null, null);
        viewModel.lastSavedId = 7L;
        viewModel.uiState.setValue(new ExerciseDetailsArgs(exercise, exercise, 0));
        viewModel.handleAction(ExerciseDetailsAction.START_EDIT);
        // The edit handler goes out through the array because the method already returns the view
        // model.
        edit[0] = new ActionHandlerLambda(1, viewModel, ExerciseDetailsViewModel.class, "onEvent", "", 0, 0, 3);
        return viewModel;
    }

    private static ExerciseDetailsArgs args(ExerciseDetailsViewModel viewModel) {
        return (ExerciseDetailsArgs) viewModel.uiState.getValue();
    }

    @Test
    public void aMovedStepLandsAtTheIndexAfterRemovalAndARemoveOutOfRangeIsIgnored() {
        ActionHandlerLambda[] edit = new ActionHandlerLambda[1];
        ExerciseDetailsViewModel viewModel = editing(edit);
        List<ExerciseStep> steps = args(viewModel).editState.steps;
        // StepMoved(0, 2) on [A, B, C] removes A to get [B, C], then inserts A at index 2 to get
        // [B, C, A]. The target index counts positions after the removal.
        edit[0].invoke(new StepMoved(0, 2));
        assertEquals(List.of(steps.get(1), steps.get(2), steps.get(0)), args(viewModel).editState.steps);
        // Indices 3 and -1 fall outside 0..2 and leave all three steps. StepRemoved(0) later turns
        // [B, C, A] into [C, A].
        edit[0].invoke(new StepRemoved(3));
        edit[0].invoke(new StepRemoved(-1));
        assertEquals(3, args(viewModel).editState.steps.size());
        edit[0].invoke(new StepRemoved(0));
        assertEquals(List.of(steps.get(2), steps.get(0)), args(viewModel).editState.steps);
    }

    @Test
    public void closingAsksOnlyAfterAChangeAndCancelKeepsTheExercise() {
        ActionHandlerLambda[] edit = new ActionHandlerLambda[1];
        ExerciseDetailsViewModel viewModel = editing(edit);
        Exercise exercise = args(viewModel).exercise;
        // With nothing changed, CLOSE_EDIT leaves the editor at once: editState becomes null and
        // no discard dialog shows.
        viewModel.handleAction(ExerciseDetailsAction.CLOSE_EDIT);
        assertNull(args(viewModel).editState);
        assertFalse(args(viewModel).showDiscardDialog);

        viewModel.handleAction(ExerciseDetailsAction.START_EDIT);
        // A title of only a space builds an exercise under the fallback name, yet it still counts
        // as a change, so CLOSE_EDIT raises the discard dialog. CANCEL_EDIT then brings back
        // exactly the state from before editing.
        edit[0].invoke(new TitleChanged(" "));
        assertEquals("New exercise", viewModel.buildExercise(args(viewModel).editState).name);
        viewModel.handleAction(ExerciseDetailsAction.CLOSE_EDIT);
        assertTrue(args(viewModel).showDiscardDialog);
        viewModel.handleAction(ExerciseDetailsAction.CANCEL_EDIT);
        assertEquals(new ExerciseDetailsArgs(exercise, exercise, 0), args(viewModel));
    }

    @Test
    public void aNewExerciseGoesBackWhenDiscardedAndIsSavedUnderTheFallbackName() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String add = app.getString(R.string.add_new_exercise);
        ComposeTexts.waitFor(main, add);
        ComposeTexts.tap(main, add);
        // For a new exercise, Close brings up a dialog whose OK returns to the list. If that
        // dialog did not appear, tap would throw.
        ComposeTexts.tap(main, app.getString(R.string.close));
        ComposeTexts.tap(main, app.getString(R.string.ok));
        assertTrue(ComposeTexts.waitFor(main, add).contains(add));

        ComposeTexts.tap(main, add);
        // The second attempt adds one step, with settings 3 and no title, through the details
        // model that is current at that moment. It is saved under the new_exercise string and
        // shows 00:20.
        new ActionHandlerLambda(1, details(main), ExerciseDetailsViewModel.class, "onEvent", "", 0, 0, 3).invoke(new StepAdded(new StepSettings(3)));
        ComposeTexts.tap(main, app.getString(R.string.save));
        List<String> texts = ComposeTexts.waitFor(main, app.getString(R.string.start));
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.new_exercise)) && texts.contains("00:20"));
        // The saved id must be at least FIRST_CUSTOM_EXERCISE_ID.
        assertTrue(details(main).lastSavedId >= ExerciseDbHelper.FIRST_CUSTOM_EXERCISE_ID);
    }
}
