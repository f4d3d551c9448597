/*
 * Factory that builds a model loader from a loader registry.
 */
package unnamed;

public interface LoaderFactory {
    ModelLoaderRef createLoader(LoaderRegistry registry);
}
