package unnamed;

public final class TypeCheckStates {
    // defaults is a bit mask of the arguments left out: 8 the preparer, 16 the refiner (always the default one).
    public static TypeCheckerState create(boolean errorTypesEqualToAnything, Object context, TypePreparer preparer, int defaults) {
        return new TypeCheckerState(errorTypesEqualToAnything, true, context, (defaults & 8) != 0 ? TypePreparer.INSTANCE : preparer, TypeRefiner.INSTANCE);
    }
}
