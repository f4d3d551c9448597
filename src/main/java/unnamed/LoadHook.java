/*
 * Empty marker interface for load hooks.
 */
package unnamed;

public interface LoadHook {
}
