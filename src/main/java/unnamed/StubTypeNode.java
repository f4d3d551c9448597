/*
 * Simple type with no arguments and empty attributes. Its withNullable keeps the StubTypeNode
 * class instead of falling back to a plain SimpleTypeNode.
 */
package unnamed;

import java.util.List;

public final class StubTypeNode extends SimpleTypeNode {
    public StubTypeNode(TypeConstructorNode constructor, boolean nullable) {
        super(constructor, List.of(), nullable, new TypeAttributes());
    }

    @Override
    public SimpleTypeNode withNullable(boolean nullable) {
        return nullable == this.nullable ? this : new StubTypeNode(constructor, nullable);
    }
}
