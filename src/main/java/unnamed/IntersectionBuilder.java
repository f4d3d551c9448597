package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

public final class IntersectionBuilder {
    public static final IntersectionBuilder instance = new IntersectionBuilder();

    public static final class Constructor extends TypeConstructorNode {
        Constructor(Collection<SimpleTypeNode> members) {
            super(String.join(" & ", members.stream().map(String::valueOf).toList()), null, List.of(), members);
        }
    }

    // Nullable only when every member is; members are kept not-null and without repeats.
    public SimpleTypeNode intersect(Collection<?> types) {
        LinkedHashSet<SimpleTypeNode> members = new LinkedHashSet<>();
        boolean nullable = true;
        for (Object type : types) {
            nullable &= ((SimpleTypeNode) type).nullable;
            members.add(((SimpleTypeNode) type).withNullable(false));
        }
        if (members.size() == 1) {
            return members.iterator().next().withNullable(nullable);
        }
        return new SimpleTypeNode(new Constructor(members), List.of(), nullable, null);
    }
}
