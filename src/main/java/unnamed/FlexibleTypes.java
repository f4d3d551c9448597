/*
 * Makes a flexible type, or returns the single simple type when both bounds are equal.
 */
package unnamed;

public final class FlexibleTypes {
    public static UnwrappedTypeNode create(RigidTypeRef lower, RigidTypeRef upper) {
        return lower.equals(upper) ? (SimpleTypeNode) lower : new FlexibleTypeNode((SimpleTypeNode) lower, (SimpleTypeNode) upper);
    }
}
