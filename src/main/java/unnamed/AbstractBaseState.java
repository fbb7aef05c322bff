/*
 * Abstract base whose constructor passes null to its superclass and which exposes a zero
 * default-flags constant.
 */
package unnamed;

public abstract class AbstractBaseState extends pl6 implements xd8 {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    protected AbstractBaseState() {
        super(null);
    }
}
