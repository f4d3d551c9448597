package unnamed;

import java.util.List;

public final class StubTypeNode extends SimpleTypeNode {
    public StubTypeNode(TypeConstructorNode constructor, boolean nullable) {
        super(constructor, List.of(), nullable, new TypeAttributes());
    }
}
