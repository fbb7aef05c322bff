/*
 * Records three authentication failure events (a failed 401 retry, a required sign-in and a token
 * refresh network error) in the API category of the app-wide metrics logger. Each method fetches
 * the logger from App.instance on every call, so that instance must be set before any of them
 * runs.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

import org.lannodex.commons.metrics.Metrics;

/** The app's auth metrics that R8 kept in DefaultHandlers: a 401 retry that failed, a needed sign-in, a refresh network error. */
public final class DefaultHandlers {
    public static void logRetryFailed(String reason) {
        Analytics logger = App.instance.getMetrics();
        Metrics.Category category = Metrics.Category.API;
        // The map holds exactly one "reason" entry, which may be null because singletonMap accepts
        // null values.
        Map params = Collections.singletonMap("reason", reason);
        logger.logMap(category, "Auth_401Retry_Failed", params);
    }

    public static void logNeedsReauthentication(String reason) {
        Analytics logger = App.instance.getMetrics();
        Metrics.Category category = Metrics.Category.API;
        Map params = Collections.singletonMap("reason", reason);
        logger.logMap(category, "Auth_NeedsReauthentication", params);
    }

    public static void logTokenRefreshNetworkError(Exception error) {
        Analytics logger = App.instance.getMetrics();
        Metrics.Category category = Metrics.Category.API;
        String message;
        // A null error and an error with a null message both log "unknown", but the original
        // error, even null, is still passed on to logError.
        if (error == null || (message = error.getMessage()) == null) {
            message = "unknown";
        }
        logger.logError(category, "Auth_TokenRefresh_NetworkError", message, error);
    }
}
