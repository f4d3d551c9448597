/*
 * Reference-counted in-memory cache. Each stored value lives in a CacheEntry, and every get or put
 * hands out a fresh client reference and raises the entry's client count. Only entries listed in
 * exclusiveEntries can be evicted by trimToSize, and both get and put take their key out of that
 * list. Removing or replacing an entry orphans it, and its own reference is closed at once only if
 * no client still holds it.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.function.IntSupplier;

public final class CountingCache implements MemoryCache {
    public final LinkedHashMap<Object, CacheEntry> entries = new LinkedHashMap<>();
    public final LinkedHashMap<Object, CacheEntry> exclusiveEntries = new LinkedHashMap<>();
    public final IntSupplier maxEntries;
    /**
     * Read from maxEntries at construction and again only in updateParams.
     */
    public int maxSize;

    public CountingCache(IntSupplier maxEntries) {
        this.maxEntries = maxEntries;
        maxSize = maxEntries.getAsInt();
    }

    @Override
    public synchronized SharedRef get(Object key) {
        // Taking the key out of exclusiveEntries keeps trimToSize from evicting an entry that has
        // just been handed to a client.
        exclusiveEntries.remove(key);
        CacheEntry entry = entries.get(key);
        return entry == null ? null : clientRef(entry);
    }

    @Override
    public SharedRef cache(Object key, SharedRef ref) {
        // Any two-argument call resolves here, even one passing an EntryKey, so the observer stays
        // null.
        return put(key, ref, null);
    }

    public SharedRef cache(EntryKey key, SharedRef ref, EntryObserver observer) {
        return put(key, ref, observer);
    }

    /** The cache takes ref over; a caller closes only the reference it gets back. */
    private synchronized SharedRef put(Object key, SharedRef ref, EntryObserver observer) {
        exclusiveEntries.remove(key);
        // The replaced entry is orphaned, and clients that already hold it keep their references.
        CacheEntry old = entries.remove(key);
        if (old != null) {
            orphan(old);
        }
        CacheEntry entry = new CacheEntry(key, ref, observer);
        entries.put(key, entry);
        // The new key was removed from exclusiveEntries above, so the trim below cannot evict the
        // entry just added.
        SharedRef client = clientRef(entry);
        trimToSize();
        return client;
    }

    @Override
    public synchronized boolean contains(KeyMatcher matcher) {
        for (Object key : entries.keySet()) {
            if (matcher.matches(key)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public synchronized int removeAll(EntryPredicate predicate) {
        int removed = 0;
        for (Iterator<CacheEntry> it = entries.values().iterator(); it.hasNext(); ) {
            CacheEntry entry = it.next();
            if (predicate.matches(entry.key)) {
                // Removing through the iterator lets the loop keep walking the map.
                it.remove();
                exclusiveEntries.remove(entry.key);
                orphan(entry);
                removed++;
            }
        }
        return removed;
    }

    /** The entry's own reference, once it is orphaned and no client holds it; else null. */
    public synchronized SharedRef referenceFor(CacheEntry entry) {
        return entry.orphan && entry.clientCount == 0 ? entry.ref : null;
    }

    public synchronized void updateParams() {
        maxSize = maxEntries.getAsInt();
    }

    /** Evicts exclusive entries, least recently released first, until the cache fits maxSize. */
    public synchronized void trimToSize() {
        // Stops once the size fits or no exclusive entry is left, so the cache can stay above
        // maxSize. For example, with maxSize 2, three entries and only A exclusive, only A is
        // evicted.
        for (Iterator<CacheEntry> it = exclusiveEntries.values().iterator(); entries.size() > maxSize && it.hasNext(); ) {
            CacheEntry entry = it.next();
            it.remove();
            entries.remove(entry.key);
            orphan(entry);
        }
    }

    private void orphan(CacheEntry entry) {
        // Must be set before referenceFor runs, because it returns the entry's reference only for
        // orphans.
        entry.orphan = true;
        SharedRef.closeSafely(referenceFor(entry));
    }

    private SharedRef clientRef(CacheEntry entry) {
        entry.clientCount++;
        // The new reference wraps the value from entry.ref.get() and carries the entry and this
        // cache in a TypedHolder of kind 8.
        return SharedRef.of(entry.ref.get(), new TypedHolder(8, entry, this), SharedRef.defaultLeakHandler);
    }
}
