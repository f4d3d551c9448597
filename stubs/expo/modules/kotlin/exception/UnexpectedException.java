// Stand-in for Expo's UnexpectedException: wraps a failure that is not a CodedException.
package expo.modules.kotlin.exception;

public class UnexpectedException extends CodedException {
    public UnexpectedException(Throwable cause) {
        super(String.valueOf(cause), cause);
    }
}
