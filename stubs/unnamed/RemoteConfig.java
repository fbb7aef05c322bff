// Stand-in for Firebase Remote Config (not served here): nothing is fetched or activated, so the
// activated values stay empty and every value comes from the defaults set in the app.
package unnamed;

public final class RemoteConfig {
    private static final RemoteConfig instance = new RemoteConfig();

    public final ConfigValueResolver resolver = new ConfigValueResolver();

    public static RemoteConfig getInstance() {
        return instance;
    }
}
