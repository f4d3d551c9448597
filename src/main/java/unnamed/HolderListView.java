/*
 * List view of a regex Matcher's groups, where group 0 is the whole match.
 */
package unnamed;

import java.util.AbstractList;
import java.util.regex.Matcher;

public final class HolderListView extends AbstractList {
    final TypedHolder holder;

    public HolderListView(TypedHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object get(int index) {
        String group = ((Matcher) holder.first).group(index);
        // A group that matched nothing reads as an empty string, not null.
        return group == null ? "" : group;
    }

    @Override
    public int size() {
        // Adds one because groupCount does not include group 0.
        return ((Matcher) holder.first).groupCount() + 1;
    }
}
