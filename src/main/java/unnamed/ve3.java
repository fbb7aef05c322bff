package unnamed;

/** Hash helper of the data classes: adds a boolean's hash, then moves one position on. */
public final class ve3 {
    private ve3() {
    }

    public static int mixBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
