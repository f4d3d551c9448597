package unnamed;

/**
 * Adds no members to TypeRef; implementers carry only what TypeRef declares.
 */
public interface TypeOperand extends TypeRef {
}
