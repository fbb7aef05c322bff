/*
 * Forwards each static call to the one shared HttpStackDefaults in DEFAULTS, so callers build
 * okhttp clients without holding an instance; each call builds and returns a new client.
 */
package unnamed;

import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/** The okhttp clients of ProfileTask 9-13: plain, or with the account's token. */
public final class HttpStackFactory {
    public static final HttpStackDefaults DEFAULTS = new HttpStackDefaults();

    private HttpStackFactory() {
    }

    public static OkHttpClient create(List<? extends Interceptor> interceptors) {
        return DEFAULTS.create(interceptors);
    }

    public static OkHttpClient createAuthenticated(AuthStore authStore, ApiService refresher, List<? extends Interceptor> interceptors) {
        return DEFAULTS.createAuthenticated(authStore, refresher, interceptors);
    }
}
