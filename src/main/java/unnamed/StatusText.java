package unnamed;

/** An HTTP status code as text after a prefix: prefixed(418, "HTTP ") is "HTTP 418". */
public final class StatusText {
    private StatusText() {
    }

    public static String prefixed(int code, String prefix) {
        return prefix + code;
    }
}
