/*
 * Cache key type accepted by the CountingCache overload that takes an observer.
 */
package unnamed;

public interface EntryKey extends CacheKey {}
