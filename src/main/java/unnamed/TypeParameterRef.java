/*
 * Exposes the declared variance of a type parameter through one accessor.
 */
package unnamed;

public interface TypeParameterRef {
    VarianceValue getVariance();
}
