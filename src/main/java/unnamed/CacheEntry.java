/*
 * Record for one cached value: its key, its shared reference, its observer, its live client count,
 * and whether the cache has dropped it.
 */
package unnamed;

public final class CacheEntry {
    public final Object key;
    public final SharedRef ref;
    public final EntryObserver observer;
    public int clientCount;
    public boolean orphan;

    public CacheEntry(Object key, SharedRef ref, EntryObserver observer) {
        this.key = key;
        this.ref = ref;
        this.observer = observer;
    }
}
