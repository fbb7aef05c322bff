package unnamed;

/** The route that the exercise finished screen's Done opens, with its one flag. */
public final class Signal {
    public final boolean value;

    public Signal(boolean value) {
        this.value = value;
    }
}
