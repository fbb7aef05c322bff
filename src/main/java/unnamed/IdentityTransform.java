/*
 * Implements dc3 by handing back the given hm0 argument unchanged, with no copy made.
 */
package unnamed;

public final class IdentityTransform implements dc3 {
    @Override
    public final hm0 a(hm0 input) {
        return input;
    }
}
