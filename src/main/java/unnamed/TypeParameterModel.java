/*
 * Adds no members; the variance accessor comes from TypeParameterRef.
 */
package unnamed;

public interface TypeParameterModel extends TypeParameterRef {
}
