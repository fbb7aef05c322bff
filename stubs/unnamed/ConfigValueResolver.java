// Stand-in for Firebase Remote Config's value lookup (not served here): reads a value from the
// activated values or from the defaults.
package unnamed;

import android.util.Log;

public final class ConfigValueResolver {
    public final ConfigCache activeCache = new ConfigCache();
    public final ConfigCache defaultsCache = new ConfigCache();

    /** The key's value in cache as a number, or null when the cache holds no number under it. */
    public static Long readLong(ConfigCache cache, String key) {
        String value = cache.values.get(key);
        if (value == null) {
            return null;
        }
        try {
            return Long.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Called when an activated value was used; nothing listens here. */
    public final void notifyActivated(String key, ConfigCache loaded) {
    }

    public static void logMissing(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }
}
