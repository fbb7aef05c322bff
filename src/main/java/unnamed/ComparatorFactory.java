package unnamed;

import java.util.Comparator;

/**
 * The app's capture-free comparators; kind picks one. 9: strings, ignoring case (the translations'
 * display names, through ComparatorWrapper); 13: exercise events by date, oldest first.
 */
public final class ComparatorFactory implements Comparator<Object> {
    public final int kind;

    public ComparatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (this.kind) {
            case 9:
                return ((String) a).compareToIgnoreCase((String) b);
            case 13:
                return ((ExerciseEvent3) a).date.compareTo(((ExerciseEvent3) b).date);
            default:
                throw new IllegalStateException("Unknown comparator kind " + this.kind);
        }
    }
}
