/*
 * Set view that passes iteration and size through to a wrapped set. add throws
 * UnsupportedOperationException, as AbstractSet does by default.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

public final class EntrySetView extends AbstractSet {
    final Set entries;

    EntrySetView(Set entries) {
        this.entries = entries;
    }

    @Override
    public Iterator iterator() {
        return entries.iterator();
    }

    @Override
    public int size() {
        return entries.size();
    }
}
