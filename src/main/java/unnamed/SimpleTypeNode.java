/*
 * Concrete type built from a constructor, an argument list, a nullability flag and an attribute
 * set, plus a mutable abbreviation slot. equals and hashCode use only the constructor, the
 * arguments and nullability, so attributes and abbreviation never tell two types apart. equals
 * also requires the same runtime class, which keeps subclasses such as NotNullTypeNode and
 * StubTypeNode from matching a plain node. withNullable returns this when the flag is unchanged.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public class SimpleTypeNode extends UnwrappedTypeNode implements SimpleTypeModel, TypeArgumentListModel {
    public final TypeConstructorNode constructor;
    public final List<TypeArgumentModel> arguments;
    public final boolean nullable;
    public final TypeAttributes attributes;
    /**
     * Left null by the constructor and open to assignment later; it has no part in equals,
     * hashCode or toString.
     */
    public SimpleTypeNode abbreviation;

    public SimpleTypeNode(TypeConstructorNode constructor, List<TypeArgumentModel> arguments, boolean nullable, TypeAttributes attributes) {
        this.constructor = constructor;
        this.arguments = arguments;
        this.nullable = nullable;
        this.attributes = attributes;
    }

    @Override
    public TypeConstructorNode getConstructor() {
        return constructor;
    }

    @Override
    public boolean isMarkedNullable() {
        return nullable;
    }

    public SimpleTypeNode withNullable(boolean nullable) {
        // Subclasses that don't override this get a plain SimpleTypeNode when nullability changes;
        // StubTypeNode overrides it to keep its class.
        return nullable == this.nullable ? this : new SimpleTypeNode(constructor, arguments, nullable, attributes);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SimpleTypeNode && o.getClass() == getClass() && ((SimpleTypeNode) o).constructor.equals(constructor)
                && ((SimpleTypeNode) o).arguments.equals(arguments) && ((SimpleTypeNode) o).nullable == nullable;
    }

    @Override
    public int hashCode() {
        return Objects.hash(constructor, arguments, nullable);
    }

    @Override
    public String toString() {
        // Prints the constructor's name, then the argument list's toString in brackets when it
        // isn't empty, then a question mark if nullable; a nullable Int with no arguments prints
        // as Int?.
        return constructor + (arguments.isEmpty() ? "" : arguments.toString()) + (nullable ? "?" : "");
    }
}
