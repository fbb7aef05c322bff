/*
 * WrapperBase subclass that only passes its config to the parent constructor.
 */
package unnamed;

public final class TypedWrapper extends WrapperBase {

    public TypedWrapper(WrapperConfig config) {
        super(config);
    }
}
