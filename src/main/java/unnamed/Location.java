/*
 * Wraps one mutable int position and reserves Integer.MIN_VALUE to mean that no location is set.
 */
package unnamed;

public final class Location {
    public int location;

    public Location(int location) { this.location = location; }

    /**
     * Zero, negatives and every other int count as a set location.
     */
    public final boolean hasLocation() { return this.location != Integer.MIN_VALUE; }

    @Override
    public final String toString() { 
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append("{ location = ");
        sb.append(this.location);
        sb.append(" }");

        return sb.toString(); 
    }
}
