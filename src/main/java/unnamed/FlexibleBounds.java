/*
 * Returns one bound of a flexible type; any other type is returned as it is and must be a
 * SimpleTypeNode.
 */
package unnamed;

public final class FlexibleBounds {
    public static SimpleTypeNode lowerIfFlexible(TypeRef type) {
        return type instanceof FlexibleTypeNode ? ((FlexibleTypeNode) type).lower : (SimpleTypeNode) type;
    }

    public static SimpleTypeNode upperIfFlexible(TypeRef type) {
        return type instanceof FlexibleTypeNode ? ((FlexibleTypeNode) type).upper : (SimpleTypeNode) type;
    }
}
