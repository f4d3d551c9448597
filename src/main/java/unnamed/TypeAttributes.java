/*
 * Hash set of attribute objects; hasAnnotation is plain membership based on equals and hashCode.
 */
package unnamed;

import java.util.HashSet;

public final class TypeAttributes extends HashSet<Object> implements TypeAttributeSet {
    public boolean hasAnnotation(Object name) {
        return contains(name);
    }
}
