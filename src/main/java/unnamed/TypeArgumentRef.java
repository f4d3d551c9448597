/*
 * Empty interface for type argument references.
 */
package unnamed;

public interface TypeArgumentRef {
}
