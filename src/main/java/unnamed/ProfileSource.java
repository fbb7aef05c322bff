package unnamed;

import android.content.Context;

/** The app's default preferences, where run counts and profile flags are kept. */
public final class ProfileSource {
    public final Object preferences;

    public ProfileSource(Context context) {
        this.preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
