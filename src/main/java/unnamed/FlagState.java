/*
 * Plain mutable holder of eight public flag, counter and payload fields.
 */
package unnamed;

public final class FlagState {
    public boolean isActive;
    public boolean isLocked;
    public int count;
    public Object payload;
    public boolean isDirty;
    public boolean isPaused;
    public int width;
    public int limit;
}
