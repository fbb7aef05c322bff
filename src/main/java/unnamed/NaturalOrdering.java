/*
 * Provides two shared comparators over Comparable values: kind 0 compares in natural order, and
 * kind 1 compares in reverse by swapping the arguments to compareTo. For example, compare(1, 2) is
 * negative for NATURAL and positive for REVERSE_NATURAL.
 */
package unnamed;

import java.io.Serializable;

public final class NaturalOrdering extends BaseOrdering implements Serializable {
	public static final NaturalOrdering NATURAL;
	public static final NaturalOrdering REVERSE_NATURAL;

	public final int kind;

	static {
		NATURAL = new NaturalOrdering(0);
		REVERSE_NATURAL = new NaturalOrdering(1);
	}

	public NaturalOrdering (int i) {
		super(0);
		this.kind = i;
	}

	public final int compare (Object obj, Object obj2) {
		switch (this.kind) {
			case 0:
				Comparable comparable = (Comparable)obj;
				Comparable comparable2 = (Comparable)obj2;
				// These calls throw NullPointerException on a null argument before compareTo runs.
				comparable.getClass();
				comparable2.getClass();
				return comparable.compareTo(comparable2);
			default:
				Comparable comparable3 = (Comparable)obj;
				Comparable comparable4 = (Comparable)obj2;
				comparable3.getClass();
				// Identical references return 0 without calling compareTo.
				return comparable3 == comparable4 ? 0 : comparable4.compareTo(comparable3);
		}
	}

	public final String toString () {
		switch (this.kind) {
			case 0:
				return "Ordering.natural()";
			default:
				return "Ordering.natural().reverse()";
		}
	}
}
