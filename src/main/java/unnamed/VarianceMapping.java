/*
 * Maps a projection variance to a VarianceKind: IN and OUT keep their names and INVARIANT becomes
 * INV. The argument must be a VarianceValue, because it is cast before the switch.
 */
package unnamed;

public final class VarianceMapping {
    public static VarianceKind toVarianceKind(ProjectionVariance variance) {
        switch ((VarianceValue) variance) {
            case IN:
                return VarianceKind.IN;
            case OUT:
                return VarianceKind.OUT;
            default:
                return VarianceKind.INV;
        }
    }
}
