/*
 * Empty marker for keys used by FileCache.
 */
package unnamed;

public interface CacheKey {}
