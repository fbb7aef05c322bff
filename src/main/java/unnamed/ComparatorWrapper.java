package unnamed;

import java.util.Comparator;

import org.lannodex.planktimer.preferences.Translation;

/**
 * Compares a key of each value with the wrapped comparator; kind picks the key. 0: a
 * Translation's display name.
 */
public final class ComparatorWrapper implements Comparator<Object> {
    public final Comparator comparator;
    public final int kind;

    public ComparatorWrapper(Comparator comparator, int kind) {
        this.comparator = comparator;
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (this.kind == 0) {
            return this.comparator.compare(((Translation) a).getDisplayName(), ((Translation) b).getDisplayName());
        }
        throw new IllegalStateException("Unknown comparator kind " + this.kind);
    }
}
