/*
 * Cache contract mapping keys to SharedRef handles, with lookup, insertion, matching and
 * predicate-based bulk removal.
 */
package unnamed;

public interface MemoryCache {
    SharedRef get(Object key);

    SharedRef cache(Object key, SharedRef ref);

    boolean contains(KeyMatcher matcher);

    int removeAll(EntryPredicate predicate);
}
