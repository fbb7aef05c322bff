/*
 * Speed and pitch pair, both required to be positive, with a shared default of 1.0 for each; speed
 * is also kept as a rounded integer.
 */
package unnamed;

import java.util.Locale;

public final class PlaybackParameters {

    public static final PlaybackParameters d = new PlaybackParameters(1.0f, 1.0f);

    public final float speed;

    public final float pitch;

    public final int c;

    public PlaybackParameters(float f, float f2) {
        Require.isTrue(f > 0.0f);
        Require.isTrue(f2 > 0.0f);
        this.speed = f;
        this.pitch = f2;
        // Speed scaled by 1000 and rounded, e.g. speed 1.5 gives 1500 and 0.0004 gives 0.
        this.c = Math.round(f * 1000.0f);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PlaybackParameters.class != obj.getClass()) {
            return false;
        }
        PlaybackParameters other = (PlaybackParameters) obj;
        return this.speed == other.speed && this.pitch == other.pitch;
    }

    @Override
    public final int hashCode() {
        // Raw bit patterns keep the hash consistent with the exact == comparison in equals.
        return Float.floatToRawIntBits(this.pitch) + ((Float.floatToRawIntBits(this.speed) + 527) * 31);
    }

    @Override
    public final String toString() {
        Object[] args = {this.speed, this.pitch};
        String str = MediaUtil.INFO;
        // Locale.US fixes the decimal separator as a dot, and each value prints to two places.
        return String.format(Locale.US, "PlaybackParameters(speed=%.2f, pitch=%.2f)", args);
    }

    static {
        String str = MediaUtil.INFO;
        Integer.toString(0, 36);
        Integer.toString(1, 36);
    }
}
