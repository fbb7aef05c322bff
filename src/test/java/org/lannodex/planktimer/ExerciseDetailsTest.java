package org.lannodex.planktimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.lifecycle.ViewModelStore;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lannodex.planktimer.activities.MainActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ActionHandlerLambda;
import unnamed.Exercise;
import unnamed.ExerciseDetailsViewModel;
import unnamed.ExerciseRepository;
import unnamed.SelectedIndexChanged;
import unnamed.StepEdited;
import unnamed.TimerNavigation;
import unnamed.TitleChanged;

@RunWith(RobolectricTestRunner.class)
public class ExerciseDetailsTest {
    /** The texts of main once they contain text, after at most 5 seconds. */
    private static List<String> waitFor(MainActivity main, String text) throws InterruptedException {
        List<String> texts = ComposeTexts.of(main);
        for (int i = 0; i < 50 && !texts.contains(text); i++) {
            Thread.sleep(100);
            texts = ComposeTexts.of(main);
        }
        return texts;
    }

    /** The details view model that the main screen made for the opened exercise. */
    static ExerciseDetailsViewModel details(MainActivity main) {
        ViewModelStore store = main.getViewModelStore();
        for (String key : store.keys()) {
            if (store.get(key) instanceof ExerciseDetailsViewModel) {
                return (ExerciseDetailsViewModel) store.get(key);
            }
        }
        throw new AssertionError("no details view model");
    }

    @Test
    public void aListRowOpensItsDetailsWhichEditSaveAndStartTheTimer() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String combo = app.getString(R.string.exercise_combo);
        waitFor(main, combo);
        ComposeTexts.tap(main, combo);
        List<String> texts = waitFor(main, app.getString(R.string.start));
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.position_left_side_plank)) && texts.contains("00:20"));

        ComposeTexts.tap(main, app.getString(R.string.edit));
        ActionHandlerLambda edit = new ActionHandlerLambda(1, details(main), ExerciseDetailsViewModel.class, "onEvent", "", 0, 0, 3);
        edit.invoke(new TitleChanged("Evening combo"));
        edit.invoke(new SelectedIndexChanged(0));
        edit.invoke(StepEdited.ofSeconds(45));
        waitFor(main, "00:45");
        ComposeTexts.tap(main, app.getString(R.string.save));
        texts = waitFor(main, app.getString(R.string.start));
        assertTrue(texts.toString(), texts.contains("Evening combo") && texts.contains("02:25"));
        ExerciseRepository store = (ExerciseRepository) ((PlankTimerApplication) app).getDependencies().exerciseRepository.getValue();
        Exercise saved = store.getExercise(details(main).lastSavedId);
        assertEquals("Evening combo", saved.name);
        assertEquals(145_000, saved.duration);

        ComposeTexts.tap(main, app.getString(R.string.start));
        Thread.sleep(200);
        ComposeTexts.of(main);
        List<Object> backStack = details(main).navigationHandle.store.backStack;
        assertEquals(new TimerNavigation(saved.id), backStack.get(backStack.size() - 1));
    }
}
