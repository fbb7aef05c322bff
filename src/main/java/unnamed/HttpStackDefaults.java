package unnamed;

import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/** Builds the okhttp clients of the backend's services (HttpStackFactory.DEFAULTS). */
public final class HttpStackDefaults {
    /** A client with the given interceptors, in order. */
    public final OkHttpClient create(List<? extends Interceptor> interceptors) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }
        return builder.build();
    }

    /**
     * A client that also sends the account's access token (AuthInterceptor) and, on a 401, refreshes
     * it through refresher and sends the request once more (TokenAuthenticator).
     */
    public final OkHttpClient createAuthenticated(AuthStore authStore, ApiService refresher, List<? extends Interceptor> interceptors) {
        return create(interceptors).newBuilder().addInterceptor(new AuthInterceptor(authStore, refresher))
                .authenticator(new TokenAuthenticator(authStore, refresher)).build();
    }
}
