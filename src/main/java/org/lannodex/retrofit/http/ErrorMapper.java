/*
 * Converts any throwable into a ClientNetworkError. Existing ones pass through unchanged, and
 * Retrofit HTTP failures are split by status code. Connection and timeout exceptions become shared
 * singletons, and anything else is wrapped as Unknown, keeping the original as its cause.
 */
package org.lannodex.retrofit.http;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

import retrofit2.Response;

import unnamed.RetryAfterParser;
import unnamed.StatusText;

/**
 * Maps arbitrary {@link Throwable} instances to the {@link ClientNetworkError} hierarchy.
 */
public abstract class ErrorMapper {
    public static final ClientNetworkError toClientNetworkError(Throwable t) {
        if (t instanceof ClientNetworkError) {
            return (ClientNetworkError)t;
        } else {
            if (t instanceof HttpException) {
                HttpException e = (HttpException)t;
                // Codes 400, 401, 403 and 404 return shared singletons with no cause attached, so
                // the original HttpException is not carried along.
                switch (e.code()) {
                    case 400:
                        return ClientNetworkError.BadRequest.INSTANCE;
                    case 401:
                        return ClientNetworkError.Unauthorized.INSTANCE;
                    case 403:
                        return ClientNetworkError.Forbidden.INSTANCE;
                    case 404:
                        return ClientNetworkError.NotFound.INSTANCE;
                    case 429:
                        Response<?> response = e.response();
                        // The header is read from the raw OkHttp response; response() can be null,
                        // and then the header counts as absent.
                        String retryAfter = response != null ? response.raw().headers().get("Retry-After") : null;
                        if (retryAfter != null) {
                            RetryAfterParser.parse(retryAfter);
                        }
                        return new ClientNetworkError.RateLimited("Rate limited", null);
                    default:
                        int code = e.code();
                        // Example: 503 falls in 500–599 and returns the ServerError singleton,
                        // while 418 becomes an HttpError whose message comes from StatusText with
                        // the "HTTP " prefix and whose cause is the HttpException.
                        return 500 <= code && code < 600
                                ? ClientNetworkError.ServerError.INSTANCE
                                : new ClientNetworkError.HttpError(StatusText.prefixed(code, "HTTP "), t);
                }
            } else {
                // UnknownHostException and ConnectException both map to NoConnection,
                // SocketTimeoutException maps to Timeout, and anything else becomes Unknown.
                return t instanceof UnknownHostException || t instanceof ConnectException ?
                        ClientNetworkError.NoConnection.INSTANCE :
                        t instanceof SocketTimeoutException ? ClientNetworkError.Timeout.INSTANCE :
                                new ClientNetworkError.Unknown("Unknown error", t);
            }
        }
    }
}
