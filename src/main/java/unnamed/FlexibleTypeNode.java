/*
 * Type with a lower and an upper simple bound. Its constructor and its nullability both come from
 * the lower bound, and it prints as (lower..upper).
 */
package unnamed;

public final class FlexibleTypeNode extends UnwrappedTypeNode implements FlexibleTypeModel {
    public final SimpleTypeNode lower;
    public final SimpleTypeNode upper;

    public FlexibleTypeNode(SimpleTypeNode lower, SimpleTypeNode upper) {
        this.lower = lower;
        this.upper = upper;
    }

    @Override
    public TypeConstructorNode getConstructor() {
        return lower.constructor;
    }

    @Override
    public boolean isMarkedNullable() {
        return lower.nullable;
    }

    @Override
    public String toString() {
        return "(" + lower + ".." + upper + ")";
    }
}
