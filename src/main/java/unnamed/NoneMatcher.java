/*
 * Character matcher that matches nothing, shared through one instance that carries its
 * description.
 */
package unnamed;

public final class NoneMatcher extends NamedCharMatcher {

    public static final NoneMatcher INSTANCE = new NoneMatcher("CharMatcher.none()");

    public NoneMatcher(String str) {
        super(str);
    }

    @Override
    public final boolean matches(char c) {
        return false;
    }
}
