/*
 * Log severity levels, of which Warn is the only constant.
 */
package unnamed;

public enum LogLevel {
    Warn
}
