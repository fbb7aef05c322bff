/*
 * Saves one exercise event with two step records through the history repository, loads it back by
 * the id the save returned, and checks it field by field, as a whole, and after deletion. The
 * repository is the one held by the application's dependencies, taken under Robolectric.
 */
package org.lannodex.planktimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lannodex.planktimer.activities.exercise.StepStatus$State;
import org.lannodex.planktimer.model.exercise.StepType;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DefaultExercises;
import unnamed.ExerciseEvent3;
import unnamed.HistoryRepository;
import unnamed.StepRecord;
import unnamed.StepSettings;

@RunWith(RobolectricTestRunner.class)
public class EventStoreTest {
    @Test
    public void aFinishedExerciseIsStoredWithItsStepsReadBackAndDeleted() {
        PlankTimerApplication app = (PlankTimerApplication) RuntimeEnvironment.getApplication();
        HistoryRepository history = (HistoryRepository) app.getDependencies().historyRepository.getValue();
        // The first step ran for 30000 ms with 4000 ms paused and has a date. The second was
        // skipped, so its times are 0 and its date is null, and that null must survive the round
        // trip.
        List<StepRecord> steps = List.of(
                new StepRecord(new StepSettings(2), 30000, 30000, 4000, new Date(1000), StepType.COUNTDOWN, StepStatus$State.FINISHED),
                new StepRecord(new StepSettings(3), 20000, 0, 0, null, StepType.COUNTDOWN, StepStatus$State.SKIPPED));
        // as toExerciseEvent builds it: no id, a new uuid, version 0, updated now
        ExerciseEvent3 event = new ExerciseEvent3(null, new Date(1000), 34000, 4000, 30000, "Simple plank",
                DefaultExercises.FIRST_EXERCISE_UUID, steps, 0, null, 15875);

        ExerciseEvent3 saved = history.saveEvent(event);
        ExerciseEvent3 loaded = history.load(saved.id);

        // Each step is written out as its fields in a fixed order, so a failed assertion shows
        // which step and which field differ.
        StringBuilder stored = new StringBuilder();
        for (Object record : loaded.stepsHistory) {
            StepRecord step = (StepRecord) record;
            stored.append(step.settings.id).append(" ").append(step.targetDuration).append(" ").append(step.timeRunning)
                    .append(" ").append(step.timePaused).append(" ").append(step.date).append(" ").append(step.stepType)
                    .append(" ").append(step.state).append(";");
        }
        assertEquals("2 30000 30000 4000 " + new Date(1000) + " COUNTDOWN FINISHED;3 20000 0 0 null COUNTDOWN SKIPPED;",
                stored.toString());
        // StepRecord has no equals: the rest of the event compares whole
        loaded.stepsHistory = steps;
        // The comparison is against the event saveEvent returned, not the one passed in, so values
        // set on save, such as the id used for load, must read back unchanged.
        assertEquals(saved, loaded);
        assertEquals(1, history.fetchExercises().size());

        // deleteEvent reports true for the stored id, and a later load of that id gives null.
        assertEquals(true, history.deleteEvent(saved.id));
        assertNull(history.load(saved.id));
    }
}
