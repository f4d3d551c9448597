/*
 * Declares one logging method taking a level, a message and a throwable.
 */
package unnamed;

public interface TaskLogger {
    void log(LogLevel level, String message, Throwable error);
}
