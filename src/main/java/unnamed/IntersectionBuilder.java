/*
 * Builds one simple type that stands for the intersection of several simple types. Each
 * intersection gets its own constructor, whose equality and hash come from its member set alone.
 * The same members in a different order therefore give equal constructors, even though their names
 * differ.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.StringJoiner;

public final class IntersectionBuilder {
    public static final IntersectionBuilder instance = new IntersectionBuilder();

    public static final class Constructor extends TypeConstructorNode {
        Constructor(String name, Set<SimpleTypeNode> members) {
            super(name, null, List.of(), members);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Constructor && ((Constructor) o).supertypes.equals(supertypes);
        }

        @Override
        public int hashCode() {
            return supertypes.hashCode();
        }
    }

    // Nullable only when every member is; members are kept not-null and without repeats.
    public SimpleTypeNode intersect(Collection<?> types) {
        LinkedHashSet<SimpleTypeNode> members = new LinkedHashSet<>();
        boolean nullable = true;
        for (Object type : types) {
            nullable &= ((SimpleTypeNode) type).nullable;
            // Repeats are detected through SimpleTypeNode's equals after nullability is cleared,
            // so A? and A count once. Any type that is not a SimpleTypeNode throws
            // ClassCastException.
            members.add(((SimpleTypeNode) type).withNullable(false));
        }
        if (members.size() == 1) {
            // A? and A? collapse to A, which is then made nullable again.
            return members.iterator().next().withNullable(nullable);
        }
        StringJoiner name = new StringJoiner(" & ");
        for (SimpleTypeNode member : members) {
            name.add(member.toString());
        }
        // With A? and B, the result is not null and named A & B, in first-seen order. An empty
        // input gives a nullable type with an empty name.
        return new SimpleTypeNode(new Constructor(name.toString(), members), List.of(), nullable, new TypeAttributes());
    }
}
