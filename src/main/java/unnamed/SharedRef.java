/*
 * Closeable handle whose release callback runs once, on the first close; any later close returns
 * early. get returns null once the handle is closed. The closed check and the flag change happen
 * under the handle's lock, while the release itself runs outside that lock.
 */
package unnamed;

import java.io.Closeable;

public final class SharedRef implements Closeable {
    public static LeakHandler defaultLeakHandler;
    public final Object value;
    public final ReleaseCallback releaser;
    public boolean closed;

    public SharedRef(Object value, ReleaseCallback releaser) {
        this.value = value;
        this.releaser = releaser;
    }

    public static SharedRef of(Object value, ReleaseCallback releaser, LeakHandler leakHandler) {
        // A null value yields null instead of a handle, so callers must null-check the result.
        return value == null ? null : new SharedRef(value, releaser);
    }

    public static void closeSafely(SharedRef ref) {
        // Accepts null, so optional handles can be closed without a check at the call site.
        if (ref != null) {
            ref.close();
        }
    }

    public synchronized Object get() {
        return closed ? null : value;
    }

    @Override
    public void close() {
        synchronized (this) {
            if (closed) {
                return;
            }
            closed = true;
        }
        // Runs outside the synchronized block, so the releaser does not hold this handle's monitor
        // while it works.
        releaser.release(value);
    }
}
