/*
 * Empty marker for loader registries.
 */
package unnamed;

public interface LoaderRegistry {}
