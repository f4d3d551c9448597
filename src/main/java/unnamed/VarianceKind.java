/*
 * The three variance kinds that VarianceMapping produces from projection variances.
 */
package unnamed;

public enum VarianceKind {
    INV, IN, OUT
}
