/*
 * Abstract base for type nodes that report their type constructor and whether they are marked
 * nullable.
 */
package unnamed;

public abstract class UnwrappedTypeNode implements UnwrappedTypeModel, TypeOperand, TypeSource {
    public abstract TypeConstructorNode getConstructor();

    public abstract boolean isMarkedNullable();
}
