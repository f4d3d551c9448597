/*
 * Throws IllegalArgumentException whose text is the message, a comma, and the type.
 */
package unnamed;

public final class Failures {
    public static void illegalArgument(StringBuilder message, Object type) {
        throw new IllegalArgumentException(message.append(", ").append(type).toString());
    }
}
