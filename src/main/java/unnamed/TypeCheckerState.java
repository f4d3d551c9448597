/*
 * Holds checker settings: whether error types and stub types equal anything, an untyped context,
 * and the preparer and refiner to apply. All five fields are final and are set once in the
 * constructor.
 */
package unnamed;

public final class TypeCheckerState implements TypeCheckState {
    public final boolean errorTypesEqualToAnything;
    public final boolean stubTypesEqualToAnything;
    public final Object context;
    public final TypePreparer preparer;
    public final TypeRefiner refiner;

    public TypeCheckerState(boolean errorTypesEqualToAnything, boolean stubTypesEqualToAnything, Object context, TypePreparer preparer, TypeRefiner refiner) {
        this.errorTypesEqualToAnything = errorTypesEqualToAnything;
        this.stubTypesEqualToAnything = stubTypesEqualToAnything;
        this.context = context;
        this.preparer = preparer;
        this.refiner = refiner;
    }
}
