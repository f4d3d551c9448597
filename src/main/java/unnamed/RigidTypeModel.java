/*
 * Joins TypeModel and RigidTypeRef without declaring any members of its own.
 */
package unnamed;

public interface RigidTypeModel extends TypeModel, RigidTypeRef {
}
