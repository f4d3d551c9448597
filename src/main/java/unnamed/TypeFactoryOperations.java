package unnamed;

import java.util.ArrayList;

public interface TypeFactoryOperations {
    UnwrappedTypeNode createIntersectionType(ArrayList types);
    UnwrappedTypeNode createCommonSupertype(SimpleTypeRef lower, SimpleTypeRef upper);
    SimpleTypeNode getLowerBoundIfFlexible(RigidTypeRef type);
    SimpleTypeNode getUpperBoundIfFlexible(RigidTypeRef type);
    TypeRef mergeAnnotations(TypeRef type);
}
