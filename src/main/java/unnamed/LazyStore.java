/*
 * Makes memoized functions, each with its own result map guarded by that map's lock.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public final class LazyStore {
    public LazyStore(String debugName) {
    }

    public Function memoize(Function compute) {
        Map values = new HashMap();
        return key -> {
            // compute runs while the lock is held, so calls for other keys wait until it returns.
            synchronized (values) {
                // Uses containsKey instead of a null check, so a null result is cached and not
                // computed again.
                if (!values.containsKey(key)) {
                    values.put(key, compute.apply(key));
                }
                return values.get(key);
            }
        };
    }
}
