/*
 * Drives MainActivity's exercise list under Robolectric: the default exercises on a fresh start,
 * confirming a delete, a delete that fails, and the rate prompt, which depends on a run count in
 * the default shared preferences. Each test that needs the list view model takes it from the
 * activity's ViewModelStore and calls it directly, then reads the result back from the Compose
 * texts, the latest toast, preferences or the repository. The tests poll for up to 20 s because
 * loading and deleting finish asynchronously. Each test ends with ComposeTexts.settle.
 */
package org.lannodex.planktimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.lifecycle.ViewModelProvider;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lannodex.planktimer.activities.MainActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionDispatcher;
import unnamed.Exercise;
import unnamed.ExerciseListViewModel;
import unnamed.ExerciseRepository;
import unnamed.ExercisesLoadedState;

@RunWith(RobolectricTestRunner.class)
public class ExerciseListTest {
    @After
    public void settle() {
        ComposeTexts.settle();
    }

    @Test
    public void aNewInstallListsTheDefaultExercises() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting for the combo means the list has loaded. Both default exercises must then be
        // shown.
        List<String> texts = ComposeTexts.waitFor(main, app.getString(unnamed.R.exercise_combo));
        assertTrue(texts.toString(), texts.contains(app.getString(unnamed.R.exercise_simple_plank)));
        assertTrue(texts.toString(), texts.contains(app.getString(unnamed.R.exercise_combo)));
    }

    @Test
    public void deletingAnExerciseAsksFirstThenRemovesItFromTheStore() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String plank = app.getString(unnamed.R.exercise_simple_plank);
        ComposeTexts.waitFor(main, plank);
        // ViewModelProvider.get returns the instance already kept in the store for this class, so
        // the calls below reach the model the screen observes. The factory is used only if no
        // instance exists yet.
        ExerciseListViewModel viewModel = new ViewModelProvider(main.getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(ExerciseListViewModel.class);
        // The cast to ExercisesLoadedState relies on the list having loaded, which the wait above
        // shows.
        Exercise exercise = (Exercise) ((ExercisesLoadedState) viewModel.getState().getValue()).defaultExercises.get(0);
        viewModel.requestDelete(exercise);
        // The expected question is the confirmation format string with the plank's name filled in.
        String question = app.getString(R.string.delete_exercise_confirmation_with_name, plank);
        assertTrue(ComposeTexts.waitFor(main, question).contains(question));
        viewModel.confirmDelete();
        List<String> texts = ComposeTexts.of(main);
        // The loop polls at most 200 times at 100 ms intervals until the plank's name is gone.
        // After that, neither the name nor the question may remain, while the combo stays.
        for (int i = 0; i < 200 && texts.contains(plank); i++) {
            Thread.sleep(100);
            texts = ComposeTexts.of(main);
        }
        assertFalse(texts.toString(), texts.contains(plank) || texts.contains(question));
        assertTrue(texts.toString(), texts.contains(app.getString(unnamed.R.exercise_combo)));
        ExerciseRepository store = (ExerciseRepository) ((PlankTimerApplication) app).getDependencies().exerciseRepository.getValue();
        // Looking up the deleted id in the repository gives null.
        assertNull(store.getExercise(exercise.id));
    }

    @Test
    public void aFailedDeleteKeepsTheDialogAndTellsTheUser() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ComposeTexts.waitFor(main, app.getString(unnamed.R.exercise_simple_plank));
        ExerciseListViewModel viewModel = new ViewModelProvider(main.getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(ExerciseListViewModel.class);
        Exercise stored = (Exercise) ((ExercisesLoadedState) viewModel.getState().getValue()).defaultExercises.get(0);
        // never stored, so it has no id to delete by
        viewModel.requestDelete(new Exercise(null, stored.uuid, "Unsaved", stored.steps, stored.duration, 1, null, null, null, null));
        viewModel.confirmDelete();
        String failed = app.getString(R.string.failed_to_delete_exercise);
        // The loop polls the latest toast and idles the main looper on each round, so that work
        // posted by the failed delete gets to run.
        for (int i = 0; i < 200 && !failed.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(failed, ShadowToast.getTextOfLatestToast());
        // After the failure the delete dialog stays visible, so the user can try again or cancel.
        assertTrue(viewModel.getDeleteDialogVisible().getValue());
    }

    @Test
    public void theRatePromptShowsOnceAfterFiveRunsAndIsDismissed() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // The run count is set to 5 before the activity is built, so the activity sees it when it
        // starts. commit() writes the value synchronously.
        prefs.edit().putInt("NUMBER_OF_RUNS_KEY", 5).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String title = app.getString(R.string.rate_app);
        assertTrue(ComposeTexts.waitFor(main, title).contains(title));
        // Showing the prompt sets RATE_SHOWED_KEY to true.
        assertTrue(prefs.getBoolean("RATE_SHOWED_KEY", false));
        ExerciseListViewModel viewModel = new ViewModelProvider(main.getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(ExerciseListViewModel.class);
        // The ActionDispatcher bound to dismissRateDialog calls that method with no arguments. The
        // next ComposeTexts.of idles the looper before reading, so the prompt is already gone.
        new ActionDispatcher(0, viewModel, ExerciseListViewModel.class, "dismissRateDialog", "dismissRateDialog()V", 0, 0, 3).invoke();
        assertFalse(ComposeTexts.of(main).contains(title));
    }
}
