/*
 * Marks rigid types by extending TypeRef, adding no members.
 */
package unnamed;

public interface RigidTypeRef extends TypeRef {
}
