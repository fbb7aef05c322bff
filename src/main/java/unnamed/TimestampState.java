/*
 * Holds mutable timing and level fields. The no-argument constructor presets them to extreme
 * negative values, with the level at the lowest finite float.
 */
package unnamed;

public final class TimestampState {
    public long lastUpdateTime;
    public float peakLevel;
    public long endTime;

    public TimestampState() {
        this.lastUpdateTime = -9223372036854775807L;
        this.peakLevel = -3.4028235E38f;
        this.endTime = -9223372036854775807L;
    }

    // leaves every field at zero
    public TimestampState(int i) {
    }
}
