/*
 * Wraps a raw, untyped List as a table of names.
 */
package unnamed;

import java.util.List;

public final class QualifiedNameTable {
    public final List names;

    public QualifiedNameTable(List names) {
        this.names = names;
    }
}
