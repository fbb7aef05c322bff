package unnamed;

/** The route and state with nothing chosen: the history screen's state before a selection (ExerciseCollector 14). */
public final class Idle {
    public static final Idle INSTANCE = new Idle();

    private Idle() {
    }
}
