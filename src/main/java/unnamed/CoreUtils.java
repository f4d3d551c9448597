/*
 * require throws IllegalArgumentException with a fixed message when its condition is false.
 */
package unnamed;

public final class CoreUtils {
    public static void require(boolean value) {
        if (!value) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }
}
