/*
 * Value holder pairing a glow color with draw padding, both fixed by the no-argument constructor.
 * Equality, hashing and the text form are built from those two fields.
 */
package unnamed;

public final class OverscrollConfiguration {
    public final long glowColor;
    public final of3 drawPadding;

    public OverscrollConfiguration() {
        long color = zb2.d(4284900966L);
        of3 drawPadding = wr9.d(3);
        this.glowColor = color;
        this.drawPadding = drawPadding;
    }

    public final boolean equals(Object other) {
        // Compares exact classes, so null or any other type is unequal. The color is compared with
        // bc0.c and the padding with zb2.m.
        if (this != other) {
            Class cls = other != null ? other.getClass() : null;
            if (OverscrollConfiguration.class.equals(cls)) {
                OverscrollConfiguration other2 = (OverscrollConfiguration) other;
                if (bc0.c(this.glowColor, other2.glowColor) && zb2.m(this.drawPadding, other2.drawPadding)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int i = bc0.i;
        // Standard 31-multiplier combination: the color's long hash times 31, plus the padding
        // hash.
        return this.drawPadding.hashCode() + (Long.hashCode(this.glowColor) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("OverscrollConfiguration(glowColor=");
        // ve3.u writes the color followed by the separator text, then the padding and closing
        // parenthesis are appended.
        ve3.u(this.glowColor, ", drawPadding=", sb);
        sb.append(this.drawPadding);
        sb.append(')');
        return sb.toString();
    }
}
