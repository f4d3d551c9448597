/*
 * Reference-level type queries covering constructors and their parameters, arguments and
 * projections, flexible bounds, nullability, attributes and class-kind tests. Flexible bounds come
 * in two forms: getLowerBound, lowerBoundOf, getUpperBound and upperBoundOf take a
 * FlexibleTypeNode, while lowerBoundIfFlexible and upperBoundIfFlexible take any TypeRef.
 * Arguments are read either from a type, through getArgumentCount, getArgumentAt and
 * getArgumentOrNull, or from an argument list, through getArgumentSize and getTypeArgument.
 * Variance is asked separately for an argument and for a parameter.
 */
package unnamed;

import java.util.Set;

public interface TypeOperations {
    TypeParameterRef parameterAt(ConstructorRef constructor, int index);
    boolean isClassConstructor(ConstructorRef constructor);
    boolean isClassType(RigidTypeRef type);
    TypeArgumentRef getArgumentOrNull(RigidTypeRef type, int index);
    boolean isErrorType(TypeRef type);
    SimpleTypeNode getLowerBound(FlexibleTypeNode flexible);
    boolean isStarProjection(TypeArgumentRef argument);
    SimpleTypeNode getUpperBound(FlexibleTypeNode flexible);
    FlexibleTypeNode asFlexibleType(TypeRef type);
    SimpleTypeNode lowerBoundIfFlexible(TypeRef type);
    ConstructorNode typeConstructorOf(TypeRef type);
    boolean isIntegerLiteralConstructor(ConstructorRef constructor);
    SimpleTypeNode lowerBoundOf(FlexibleTypeNode flexible);
    ConstructorNode constructorOf(RigidTypeRef type);
    boolean isFinalConstructor(ConstructorRef constructor);
    SimpleTypeNode getAbbreviation(RigidTypeRef type);
    SimpleTypeNode asSimpleType(TypeRef type);
    UnwrappedTypeNode unwrapped(TypeRef type);
    boolean isDenotable(ConstructorRef constructor);
    UnwrappedTypeNode getTypeOfProjection(TypeArgumentRef argument);
    int getParameterCount(ConstructorRef constructor);
    boolean isNothing(ConstructorRef constructor);
    int getArgumentCount(TypeRef type);
    TypeArgumentRef getTypeArgument(ArgumentListRef list, int index);
    SimpleTypeNode upperBoundIfFlexible(TypeRef type);
    boolean isIntersectionConstructor(ConstructorRef constructor);
    VarianceKind argumentVariance(TypeArgumentRef argument);
    boolean isPrimitive(RigidTypeRef type);
    int getArgumentSize(ArgumentListRef list);
    TypeArgumentRef getArgumentAt(TypeRef type, int index);
    boolean isFinalClassType(RigidTypeRef type);
    boolean hasDistinctBoundConstructors(TypeRef type);
    boolean isNullableType(TypeRef type);
    TypeAttributeSet getAttributes(TypeRef type);
    ArgumentListRef getRawArguments(RigidTypeRef type);
    SimpleTypeNode upperBoundOf(FlexibleTypeNode flexible);
    boolean isTypeVariableConstructor(ConstructorRef constructor);
    void probeFlexible(TypeRef type);
    VarianceKind parameterVariance(TypeParameterRef parameter);
    boolean hasNullabilityDifference(UnwrappedTypeNode type);
}
