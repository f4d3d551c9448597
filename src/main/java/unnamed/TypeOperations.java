package unnamed;

import java.util.Set;

public interface TypeOperations {
    TypeParameterRef getClassFromType(ConstructorRef constructor, int index);
    boolean isInlineClassType(ConstructorRef constructor);
    boolean isNothingLike(RigidTypeRef type);
    TypeArgumentRef getArgumentOrNull(RigidTypeRef type, int index);
    boolean isErrorType(TypeRef type);
    SimpleTypeNode getLowerBound(FlexibleTypeNode flexible);
    boolean isStarProjection(TypeArgumentRef argument);
    SimpleTypeNode getUpperBound(FlexibleTypeNode flexible);
    FlexibleTypeNode asFlexibleType(TypeRef type);
    SimpleTypeNode getLowerBoundOf(TypeRef type);
    ConstructorNode typeConstructorOf(TypeRef type);
    boolean isInlineType(ConstructorRef constructor);
    SimpleTypeNode getEnhancedUpper(FlexibleTypeNode flexible);
    ConstructorNode getKindOf(RigidTypeRef type);
    boolean isFinalClassType(ConstructorRef constructor);
    SimpleTypeNode getAbbreviation(RigidTypeRef type);
    SimpleTypeNode getAbbreviatedType(TypeRef type);
    UnwrappedTypeNode getSimpleLowerBound(TypeRef type);
    boolean isDenotable(ConstructorRef constructor);
    UnwrappedTypeNode getTypeOfProjection(TypeArgumentRef argument);
    int getParameterCount(ConstructorRef constructor);
    boolean isNothing(ConstructorRef constructor);
    int getArgumentCount(TypeRef type);
    TypeArgumentRef getTypeArgument(ArgumentListRef list, int index);
    SimpleTypeNode getExpandedType(TypeRef type);
    boolean isPrimitiveLike(ConstructorRef constructor);
    VarianceKind getProjection(TypeArgumentRef argument);
    boolean isPrimitive(RigidTypeRef type);
    int getArgumentSize(ArgumentListRef list);
    TypeArgumentRef getArgumentAt(TypeRef type, int index);
    boolean isNullableInline(RigidTypeRef type);
    boolean hasDifferentNullability(TypeRef type);
    boolean isNullableType(TypeRef type);
    TypeAttributeSet getAttributes(TypeRef type);
    ArgumentListRef getRawArguments(RigidTypeRef type);
    SimpleTypeNode getLowerBoundOrSelf(FlexibleTypeNode flexible);
    boolean isDefinitelyNotNull(ConstructorRef constructor);
    void touch(TypeRef type);
    VarianceKind getReturnKind(TypeParameterRef parameter);
    boolean hasNullabilityDifference(UnwrappedTypeNode type);
}
