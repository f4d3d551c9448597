/*
 * Test applied to cache keys.
 */
package unnamed;

public interface KeyMatcher {
    boolean matches(Object key);
}
