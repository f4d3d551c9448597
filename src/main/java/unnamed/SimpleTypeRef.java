/*
 * Marks simple types by extending RigidTypeRef, adding no members.
 */
package unnamed;

public interface SimpleTypeRef extends RigidTypeRef {
}
