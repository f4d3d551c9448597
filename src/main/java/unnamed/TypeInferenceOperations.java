/*
 * Queries and conversions used during inference. They test for stub and captured types, read a
 * captured type's lower type, constructor, projection, capture status and not-null flag, and check
 * for definitely-not-null types. Two hooks that return nothing make sure a type is computed or
 * resolved.
 */
package unnamed;

public interface TypeInferenceOperations {
    boolean isStubType(RigidTypeRef type);
    boolean isCapturedType(RigidTypeRef type);
    UnwrappedTypeNode capturedLowerType(CapturedTypeRef captured);
    CapturedConstructorRef capturedConstructorOf(CapturedTypeRef captured);
    CapturedTypeRef asCapturedType(RigidTypeRef type);
    boolean isProjectionNotNull(CapturedTypeRef captured);
    boolean isCaptured(CapturedTypeRef captured);
    CaptureKind captureStatus(CapturedTypeRef captured);
    CapturedTypeRef asCaptured(SimpleTypeNode simple);
    TypeArgumentRef getTypeProjection(ArgumentSource source);
    boolean isDefinitelyNotNull(TypeRef type);
    boolean hasNotNullForm(RigidTypeRef type);
    SimpleTypeNode asSimpleFrom(TypeOperand operand);
    void ensureComputed(RigidTypeRef type);
    void ensureResolved(RigidTypeRef type);
}
