/*
 * Kinds of error types, each with a format string for its message.
 */
package unnamed;

public enum ErrorTypeKind {
    INTERSECTION_OF_ERROR_TYPES("Intersection of error types: %s");

    public final String message;

    ErrorTypeKind(String message) {
        this.message = message;
    }
}
