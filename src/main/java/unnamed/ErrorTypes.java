/*
 * Builds error types and tests whether a type is one.
 */
package unnamed;

import java.util.List;

public final class ErrorTypes {
    public static ErrorTypeNode create(ErrorTypeKind kind, String[] arguments) {
        // The kind's message is formatted with the arguments, so ["A & B"] gives "Intersection of
        // error types: A & B". The constructor gets a final class descriptor and no parameters or
        // supertypes.
        return new ErrorTypeNode(new TypeConstructorNode(String.format(kind.message, (Object[]) arguments), new ClassDescriptorRef(true), List.of(), List.of()), false);
    }

    public static boolean isError(TypeRef type) {
        // A flexible type counts as an error when its lower bound is one.
        return (type instanceof FlexibleTypeNode ? ((FlexibleTypeNode) type).lower : type) instanceof ErrorTypeNode;
    }
}
