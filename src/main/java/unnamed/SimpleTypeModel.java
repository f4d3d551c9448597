/*
 * Joins RigidTypeModel and SimpleTypeRef without declaring members of its own.
 */
package unnamed;

public interface SimpleTypeModel extends RigidTypeModel, SimpleTypeRef {
}
