package unnamed;

public final class FloatPairValues {
    public final float horizontal;
    public final float vertical;

    public FloatPairValues(float horizontal, float vertical, float visibleWidth) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || !(o instanceof FloatPairValues)) {
            return false;
        }
        FloatPairValues other = (FloatPairValues) o;
        return FloatEquality.equal(this.horizontal, other.horizontal) && FloatEquality.equal(0.0f, 0.0f) && FloatEquality.equal(0.0f, 0.0f) && FloatEquality.equal(this.vertical, other.vertical) && FloatEquality.equal(0.0f, 0.0f);
    }

    @Override
    public final int hashCode() {
        int hashCode = StringFormat.combine(0.0f, StringFormat.combine(0.0f, Float.hashCode(this.horizontal) * 31, 31), 31);
        int combined = StringFormat.combine(this.vertical, hashCode, 31);
        return Float.hashCode(0.0f) + combined;
    }
}
