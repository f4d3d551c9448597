/*
 * Throws InterruptedIOException when the thread was interrupted; Thread.interrupted also clears
 * the interrupt flag.
 */
package unnamed;

import java.io.InterruptedIOException;

public final class SupportOps {
    public static void checkpoint() throws InterruptedIOException {
        if (Thread.interrupted()) {
            throw new InterruptedIOException();
        }
    }
}
