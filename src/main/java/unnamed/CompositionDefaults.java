/*
 * Holds one shared fh0, built once at class load from a zf3 factory.
 */
package unnamed;

public abstract class CompositionDefaults {
    public static final fh0 defaultSpec;

    static {
        zf3 defaultFactory = new zf3(21);
        defaultSpec = new fh0(defaultFactory);
    }
}
