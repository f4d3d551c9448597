/*
 * Counts cache hits, misses and puts; the keys passed in are ignored.
 */
package unnamed;

public class CacheTracker {
    public int hits;
    public int misses;
    public int puts;

    public void onHit(Object key) {
        hits++;
    }

    public void onMiss(Object key) {
        misses++;
    }

    public void onPut(Object key) {
        puts++;
    }
}
