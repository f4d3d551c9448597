package unnamed;

public interface TypeInferenceOperations {
    boolean isStubType(RigidTypeRef type);
    boolean isCapturedType(RigidTypeRef type);
    UnwrappedTypeNode toTypeArgument(CapturedTypeRef captured);
    CapturedConstructorRef getTypeInfo(CapturedTypeRef captured);
    CapturedTypeRef asClassType(RigidTypeRef type);
    boolean isCapturedOf(CapturedTypeRef captured);
    boolean isCaptured(CapturedTypeRef captured);
    CaptureKind getSubtypeProjection(CapturedTypeRef captured);
    CapturedTypeRef asCaptured(SimpleTypeNode simple);
    TypeArgumentRef getTypeProjection(ArgumentSource source);
    boolean isFlexibleLike(TypeRef type);
    boolean hasAbbreviation(RigidTypeRef type);
    SimpleTypeNode getTypeOfValue(TypeOperand operand);
    void ensureComputed(RigidTypeRef type);
    void ensureResolved(RigidTypeRef type);
}
