package unnamed;

/** Reads a Retry-After header's delay in seconds; null when it is not a number of seconds. */
public final class RetryAfterParser {
    private RetryAfterParser() {
    }

    public static Long parse(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
