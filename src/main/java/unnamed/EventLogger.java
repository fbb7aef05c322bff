/*
 * Callback contract for reporting one event with a numeric code, a message and a boolean flag.
 */
package unnamed;

public interface EventLogger {
    void logEvent(String event, int code, String message, boolean enabled);
}
