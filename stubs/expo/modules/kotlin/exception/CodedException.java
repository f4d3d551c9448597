// Stand-in for Expo's CodedException: the base of the exceptions Expo modules report.
package expo.modules.kotlin.exception;

public class CodedException extends Exception {
    public CodedException(String message, Throwable cause) {
        super(message, cause);
    }
}
