/*
 * Holds a raw set of names.
 */
package unnamed;

import java.util.Set;

public final class ClassIndex {
    public final Set names;

    public ClassIndex(Set names) {
        this.names = names;
    }
}
