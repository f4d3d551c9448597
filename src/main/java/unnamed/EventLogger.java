/*
 * Logs a message together with an arbitrary data object.
 */
package unnamed;

public interface EventLogger {
    void log(String message, Object data);
}
