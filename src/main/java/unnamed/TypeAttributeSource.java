/*
 * Looks up the TypeAttributes attached to a given type.
 */
package unnamed;

public interface TypeAttributeSource {
    TypeAttributes attributesOf(TypeModel type);
}
