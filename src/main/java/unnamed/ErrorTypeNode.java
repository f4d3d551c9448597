package unnamed;

import java.util.List;

public final class ErrorTypeNode extends SimpleTypeNode {
    public ErrorTypeNode(TypeConstructorNode constructor) {
        super(constructor, List.of(), false, new TypeAttributes());
    }
}
