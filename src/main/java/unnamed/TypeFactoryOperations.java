/*
 * Builds types: intersections, flexible lower and upper pairs, nullable and non-null variants, and
 * prepared forms.
 */
package unnamed;

import java.util.ArrayList;

public interface TypeFactoryOperations {
    UnwrappedTypeNode createIntersectionType(ArrayList types);
    UnwrappedTypeNode createFlexibleType(SimpleTypeRef lower, SimpleTypeRef upper);
    SimpleTypeNode makeNotNullable(RigidTypeRef type);
    SimpleTypeNode makeNullable(RigidTypeRef type);
    TypeRef prepareType(TypeRef type);
}
