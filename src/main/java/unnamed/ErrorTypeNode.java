/*
 * Simple type that stands for an error, with no type arguments and empty attributes.
 */
package unnamed;

import java.util.List;

public final class ErrorTypeNode extends SimpleTypeNode {
    public ErrorTypeNode(TypeConstructorNode constructor, boolean nullable) {
        super(constructor, List.of(), nullable, new TypeAttributes());
    }

    @Override
    public SimpleTypeNode withNullable(boolean nullable) {
        // Keeps the constructor and changes only nullability; an unchanged flag returns this.
        return nullable == this.nullable ? this : new ErrorTypeNode(constructor, nullable);
    }
}
