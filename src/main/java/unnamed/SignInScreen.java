package unnamed;

/** The sign-in screen's route. */
public final class SignInScreen {
    public static final SignInScreen INSTANCE = new SignInScreen();

    private SignInScreen() {
    }
}
