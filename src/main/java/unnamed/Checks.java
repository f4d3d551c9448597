/*
 * Helpers that only throw: fail raises IllegalStateException with a message, and unreachable
 * raises Kotlin's NoWhenBranchMatchedException.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class Checks {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }
}
