/*
 * Global holder for hooks that can be replaced atomically and starts empty.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class LoadHooks {
    public static final AtomicReference hooks = new AtomicReference();
}
