/*
 * Reference-level checker operations: supertype sets, constructor equality and supertypes,
 * recursive-bound detection, a refinement hook that returns nothing, per-type supertype strategy,
 * and argument identity.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public interface TypeCheckerOperations {
    Set getSupertypes(RigidTypeRef type);
    boolean areEqualConstructors(ConstructorRef first, ConstructorRef second);
    Collection getSupertypesOf(ConstructorRef constructor);
    boolean hasRecursiveBounds(TypeParameterRef parameter, ConstructorRef constructor);
    void onTypeRefinement(RigidTypeRef type, ConstructorRef constructor);
    SupertypeStrategy supertypeStrategyOf(RigidTypeRef type);
    boolean identicalArguments(RigidTypeRef first, RigidTypeRef second);
}
