package unnamed;

import android.content.Context;

/** The app's default preferences, where run counts and profile flags are kept. */
public final class ProfileSource {
    public final Object preferences;
    private final Context context;

    public ProfileSource(Context context) {
        this.preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        this.context = context;
    }

    /** The Google server client id of the backend that the api_environment setting chooses. */
    public final String getClientId() {
        return new PreferenceStore(context).getApiEnvironment().getGoogleServerClientId();
    }
}
