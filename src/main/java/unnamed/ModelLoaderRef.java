/*
 * Function that produces a result for a given model object.
 */
package unnamed;

public interface ModelLoaderRef {
    Object load(Object model);
}
