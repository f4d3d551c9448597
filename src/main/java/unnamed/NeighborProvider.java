/*
 * Maps an object to an Iterable of related values.
 */
package unnamed;

public interface NeighborProvider {
    Iterable getIterableOf(Object o);
}
