package unnamed;

/**
 * What the exercise details screen shows: loading ({@link ExerciseDetailsLoading}), the loaded
 * exercise with its draft while it is edited ({@link ExerciseDetailsArgs}), or a load failure
 * ({@link ExerciseDetailsTimeout}).
 */
public abstract class ExerciseDetailsState {
}
