/*
 * Holds a replaceable raw map of entries.
 */
package unnamed;

import java.util.Map;

public final class KeyIndex {
    public Map entries;
}
