// Stand-in for Firebase Crashlytics (not served here): recorded exceptions go to the log.
package unnamed;

public final class Crashlytics {
    private static final Crashlytics instance = new Crashlytics();
    public final CrashlyticsCore core = new CrashlyticsCore();

    public static Crashlytics getInstance() {
        return instance;
    }
}
