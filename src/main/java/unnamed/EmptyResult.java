package unnamed;

/** The result with no content that ExerciseCollector 12 returns. */
public final class EmptyResult {
}
