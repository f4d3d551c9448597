/*
 * Wraps a raw, untyped List of strings.
 */
package unnamed;

import java.util.List;

public final class StringTable {
    public final List strings;

    public StringTable(List strings) {
        this.strings = strings;
    }
}
