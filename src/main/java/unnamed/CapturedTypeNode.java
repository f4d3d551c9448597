/*
 * Simple type made from a captured projection, with no type arguments and fresh empty attributes.
 * It carries a capture status, a lower type and a flag for whether the projection is not null.
 */
package unnamed;

import java.util.List;

public final class CapturedTypeNode extends SimpleTypeNode implements CapturedTypeModel {
    public final CaptureStatus status;
    public final UnwrappedTypeNode lowerType;
    public final boolean projectionNotNull;

    public CapturedTypeNode(CaptureStatus status, CapturedTypeConstructor constructor, UnwrappedTypeNode lowerType, boolean nullable, boolean projectionNotNull) {
        super(constructor, List.of(), nullable, new TypeAttributes());
        this.status = status;
        this.lowerType = lowerType;
        this.projectionNotNull = projectionNotNull;
    }

    @Override
    public SimpleTypeNode withNullable(boolean nullable) {
        // Only nullability changes, while status, lower type and the projection flag carry over.
        // An unchanged flag returns this same node.
        return nullable == this.nullable ? this : new CapturedTypeNode(status, (CapturedTypeConstructor) constructor, lowerType, nullable, projectionNotNull);
    }
}
