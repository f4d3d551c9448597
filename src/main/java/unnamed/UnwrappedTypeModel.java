/*
 * Adds no members to the TypeModel interface it extends.
 */
package unnamed;

public interface UnwrappedTypeModel extends TypeModel {
}
