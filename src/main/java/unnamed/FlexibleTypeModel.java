/*
 * Marker for flexible types that extends UnwrappedTypeModel.
 */
package unnamed;

public interface FlexibleTypeModel extends UnwrappedTypeModel {
}
