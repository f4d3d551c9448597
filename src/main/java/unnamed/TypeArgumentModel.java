/*
 * Record holding a projection's variance, its type and a star flag.
 */
package unnamed;

public record TypeArgumentModel(VarianceValue variance, UnwrappedTypeNode type, boolean star) implements TypeArgumentRef {
}
