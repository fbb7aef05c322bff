/*
 * Immutable pair that equals any SegmentValue whose first and second match, each compared with
 * Coroutines.areEqual.
 */
package unnamed;

public final class NullSafePair implements SegmentValue {
    public final Object first;
    public final Object second;

    public NullSafePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object getFirst() {
        return first;
    }

    @Override
    public final Object getSecond() {
        return second;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof SegmentValue) {
            SegmentValue segmentValue = (SegmentValue) object;
            if (Coroutines.areEqual(this.first, segmentValue.getFirst()) && Coroutines.areEqual(this.second, segmentValue.getSecond())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object obj = this.first;
        // Null counts as 0 and the first hash is multiplied by 31, so order matters: (null, x with
        // hash 5) gives 5, while (x, null) gives 155.
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        Object obj2 = this.second;
        return hashCode + (obj2 != null ? obj2.hashCode() : 0);
    }
}
