/*
 * Insertion-ordered set of keys tied to a registry config.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class KeyRegistry {
    public final Set keys = new LinkedHashSet();
    public final RegistryConfig config;

    public KeyRegistry(RegistryConfig config) {
        this.config = config;
    }
}
