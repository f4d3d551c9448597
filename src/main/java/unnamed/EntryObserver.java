/*
 * Links a cache entry to a KeyRegistry.
 */
package unnamed;

public final class EntryObserver {
    public final KeyRegistry registry;

    public EntryObserver(KeyRegistry registry) {
        this.registry = registry;
    }
}
