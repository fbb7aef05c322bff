package unnamed;

/** The route and state with nothing chosen (MultiTaskActionLib 2). */
public final class Idle {
    public static final Idle INSTANCE = new Idle();

    private Idle() {
    }
}
