/*
 * The three projection variances; VarianceMapping turns each one into a VarianceKind.
 */
package unnamed;

public enum VarianceValue implements ProjectionVariance {
    INVARIANT, IN, OUT
}
