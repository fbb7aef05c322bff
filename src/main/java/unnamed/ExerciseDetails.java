package unnamed;

import java.util.List;
import java.util.UUID;

/** A default exercise as DefaultExercises defines it: steps are positions with times in seconds. */
public final class ExerciseDetails {
    public final Long id;
    public final UUID uuid;
    public final String title;
    public final List<StepAndTime> steps;

    public ExerciseDetails(Long id, UUID uuid, String title, List<StepAndTime> steps) {
        this.id = id;
        this.uuid = uuid;
        this.title = title;
        this.steps = steps;
    }

    public StepAndTime getStep(int index) {
        return steps.get(index);
    }
}
