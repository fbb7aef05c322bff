/*
 * Holds one shared Registry instance, created once when the class loads.
 */
package unnamed;

public abstract class ConstantsHolder2 {
    public static final Registry defaultInstance = new Registry();
}
