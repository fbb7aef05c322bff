/*
 * Value holder for a horizontal and a vertical float; equality and hashing depend only on those
 * two.
 */
package unnamed;

public final class FloatPairValues {
    public final float horizontal;
    public final float vertical;

    public FloatPairValues(float horizontal, float vertical, float visibleWidth) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    /**
     * Float.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, unlike ==. hashCode
     * follows the same rule through Float.hashCode, so equal objects hash alike.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || !(o instanceof FloatPairValues)) {
            return false;
        }
        FloatPairValues other = (FloatPairValues) o;
        return Float.compare(this.horizontal, other.horizontal) == 0 && Float.compare(0.0f, 0.0f) == 0 && Float.compare(0.0f, 0.0f) == 0 && Float.compare(this.vertical, other.vertical) == 0 && Float.compare(0.0f, 0.0f) == 0;
    }

    @Override
    public final int hashCode() {
        int hashCode = ((Float.hashCode(this.horizontal) * 31 + Float.hashCode(0.0f)) * 31 + Float.hashCode(0.0f)) * 31;
        int combined = (hashCode + Float.hashCode(this.vertical)) * 31;
        return Float.hashCode(0.0f) + combined;
    }
}
