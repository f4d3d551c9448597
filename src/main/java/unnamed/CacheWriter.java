/*
 * Empty marker type passed to FileCache.onWrite.
 */
package unnamed;

public interface CacheWriter {}
