package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The interceptor that ProfileTask 9-13 append after the client's own (1000: the plain stack, 1001:
 * the authenticated one); it sends the request on as it is.
 */
public final class ProfileRotation implements Interceptor {
    public final int kind;

    public ProfileRotation(int kind) {
        this.kind = kind;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
