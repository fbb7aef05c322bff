package org.lannodex.retrofit.http;

/**
 * Represents client-facing errors that can arise from network operations.
 */
public abstract class ClientNetworkError extends Exception {
    /**
     * Shared INSTANCE errors have no cause, and their stack trace records class initialization,
     * not the place they are thrown.
     */
    public  ClientNetworkError(String message, Throwable cause) {super(message, cause);}

    /** No internet or connection failure. */
    public static final class NoConnection extends ClientNetworkError {
        /**
         * Singletons let callers compare by identity, but every use shares one object.
         */
        public static final NoConnection INSTANCE = new NoConnection("Unable to connect to server", null);
        public NoConnection(String message, Throwable cause) { super(message, cause); }
    }

    /** Request timed out before completion. */
    public static final class Timeout extends ClientNetworkError {
        public static final Timeout INSTANCE = new Timeout("Request timed out", null);
        public Timeout(String message, Throwable cause) { super(message, cause); }
    }

    /** Invalid request (HTTP 400). */
    public static final class BadRequest extends ClientNetworkError {
        public static final BadRequest INSTANCE = new BadRequest("Bad request", null);
        public BadRequest(String message, Throwable cause) { super(message, cause); }
    }

    /** Authentication required (HTTP 401). */
    public static final class Unauthorized extends ClientNetworkError {
        public static final Unauthorized INSTANCE = new Unauthorized("Unauthorized", null);
        public Unauthorized(String message, Throwable cause) { super(message, cause); }
    }

    /** Forbidden action (HTTP 403). */
    public static final class Forbidden extends ClientNetworkError {
        public static final Forbidden INSTANCE = new Forbidden("Forbidden", null);
        public Forbidden(String message, Throwable cause) { super(message, cause); }
    }

    /** Resource not found (HTTP 404). */
    public static final class NotFound extends ClientNetworkError {
        public static final NotFound INSTANCE = new NotFound("Not found", null);
        public NotFound(String message, Throwable cause) { super(message, cause); }
    }

    /** Client rate-limited by server (HTTP 429). */
    public static final class RateLimited extends ClientNetworkError {
        /**
         * This has no shared instance, so the mapper creates a new one for each rate-limit
         * response.
         */
        public RateLimited(String message, Throwable cause) { super(message, cause); }
    }

    /** Any other HTTP error status. */
    public static final class HttpError extends ClientNetworkError {
        /**
         * This is created per status code and keeps the original exception as its cause.
         */
        public HttpError(String message, Throwable cause) { super(message, cause); }
    }

    /** Server failed to process request due to internal error (HTTP 5xx). */
    public static final class ServerError extends ClientNetworkError {
        public static final ServerError INSTANCE = new ServerError("Server error", null);
        public ServerError(String message, Throwable cause) { super(message, cause); }
    }

    /** Catch-all for unmapped or unexpected issues. */
    public static final class Unknown extends ClientNetworkError {
        /**
         * The unrecognised throwable is kept as the cause so its details stay available.
         */
        public Unknown(String message, Throwable cause) { super(message, cause); }
    }
}
