package org.lannodex.planktimer;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lannodex.planktimer.activities.MainActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ExerciseListTest {
    @Test
    public void aNewInstallListsTheDefaultExercises() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> texts = ComposeTexts.of(main);
        for (int i = 0; i < 50 && !texts.contains(app.getString(unnamed.R.exercise_combo)); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            texts = ComposeTexts.of(main);
        }
        assertTrue(texts.toString(), texts.contains(app.getString(unnamed.R.exercise_simple_plank)));
        assertTrue(texts.toString(), texts.contains(app.getString(unnamed.R.exercise_combo)));
    }
}
