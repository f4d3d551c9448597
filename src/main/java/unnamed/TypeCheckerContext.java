/*
 * Callbacks a type checker calls on model-level types: comparing constructors and arguments,
 * walking supertypes, choosing a supertype policy, preparing types, building intersection and
 * flexible types, and detecting recursive bounds. onConstructorChecked returns nothing, so it is
 * called only for its effects.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

public interface TypeCheckerContext {
    boolean areEqualConstructors(ConstructorModel constructor, ConstructorModel other);
    Set supertypesWithSameConstructor(SimpleTypeModel type);
    SupertypePolicy supertypePolicyOf(SimpleTypeModel type);
    boolean identicalArguments(SimpleTypeModel type, SimpleTypeModel other);
    void onConstructorChecked(SimpleTypeModel type, ConstructorModel constructor);
    TypeModel prepareType(TypeModel type);
    Collection supertypesOf(ConstructorModel constructor);
    UnwrappedTypeModel intersectTypes(ArrayList types);
    UnwrappedTypeModel createFlexible(RigidTypeModel lower, RigidTypeModel upper);
    boolean hasRecursiveBounds(TypeParameterModel parameter, ConstructorModel constructor);
}
