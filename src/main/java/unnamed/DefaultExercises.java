package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

/**
 * The exercises every install starts with, under ids 1 and 2 and fixed UUIDs (the same on every
 * device, so their history syncs to the same exercise). Positions are the ids in StepSettings.
 */
public final class DefaultExercises {
    public static final UUID FIRST_EXERCISE_UUID = UUID.fromString("e29f2648-98a5-422e-bbb7-aeab8fc64915");
    public static final UUID SECOND_EXERCISE_UUID = UUID.fromString("fbc3f952-83e5-4c09-aef3-6a444ba17b39");
    private static final long FULL_PLANK = 2;
    private static final long ELBOW_PLANK = 3;
    private static final long LEFT_SIDE_PLANK = 6;
    private static final long RIGHT_SIDE_PLANK = 7;

    public final Context context;

    public DefaultExercises(Context context) {
        this.context = context;
    }

    public ArrayList<ExerciseDetails> getExercises() {
        ArrayList<ExerciseDetails> list = new ArrayList<>();
        list.add(new ExerciseDetails(1L, FIRST_EXERCISE_UUID, context.getString(R.exercise_simple_plank),
                Arrays.asList(step(FULL_PLANK, 30))));
        list.add(new ExerciseDetails(2L, SECOND_EXERCISE_UUID, context.getString(R.exercise_combo),
                Arrays.asList(step(FULL_PLANK, 30), step(ELBOW_PLANK, 30), step(LEFT_SIDE_PLANK, 20),
                        step(RIGHT_SIDE_PLANK, 20), step(ELBOW_PLANK, 30))));
        return list;
    }

    private static StepAndTime step(long position, long seconds) {
        return new StepAndTime(new StepSettings(position), seconds);
    }
}
