/*
 * Stores a type parameter's variance, fixed at construction, next to a mutable list of upper-bound
 * types and an initialized flag; getVariance returns the stored variance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TypeParameterImpl implements ClassifierRef, TypeParameterModel {
    public final VarianceValue variance;
    public final List<UnwrappedTypeNode> upperBounds = new ArrayList<>();
    public boolean initialized;

    public TypeParameterImpl(VarianceValue variance) {
        this.variance = variance;
    }

    @Override
    public VarianceValue getVariance() {
        return variance;
    }
}
