/*
 * Simple type marked as definitely not null: it reuses the original's constructor, arguments and
 * attributes with nullability forced to false, keeps the original, and prints as the original
 * followed by & Any.
 */
package unnamed;

public final class NotNullTypeNode extends SimpleTypeNode {
    public final SimpleTypeNode original;

    public NotNullTypeNode(SimpleTypeNode original, boolean useCorrectedNullability) {
        super(original.constructor, original.arguments, false, original.attributes);
        this.original = original;
    }

    @Override
    public String toString() {
        return original + " & Any";
    }
}
