/*
 * Store whose constructor takes a size and keeps nothing.
 */
package unnamed;

public final class IndexedStore {
    public IndexedStore(int size) {
    }
}
