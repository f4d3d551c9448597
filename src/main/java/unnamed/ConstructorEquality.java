package unnamed;

import java.util.Objects;

public interface ConstructorEquality {
    ConstructorEquality DEFAULT = Objects::equals;

    boolean areEqual(TypeConstructorNode constructor, TypeConstructorNode other);
}
