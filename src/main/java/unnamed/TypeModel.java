package unnamed;

/**
 * Extends TypeRef without adding members, so it only narrows the type.
 */
public interface TypeModel extends TypeRef {
}
