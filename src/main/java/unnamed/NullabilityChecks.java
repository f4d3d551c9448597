package unnamed;

public final class NullabilityChecks {
    // Nullable when marked so, when a flexible upper bound is, or when a type parameter has a nullable bound.
    public static boolean isNullableType(UnwrappedTypeNode type) {
        if (type.isMarkedNullable() || type instanceof FlexibleTypeNode && isNullableType(((FlexibleTypeNode) type).upper)) {
            return true;
        }
        if (!(type instanceof NotNullTypeNode) && type.getConstructor().descriptor instanceof TypeParameterImpl) {
            for (UnwrappedTypeNode bound : ((TypeParameterImpl) type.getConstructor().descriptor).upperBounds) {
                if (isNullableType(bound)) {
                    return true;
                }
            }
        }
        return false;
    }
}
