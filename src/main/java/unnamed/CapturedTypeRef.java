/*
 * Empty interface that CapturedTypeModel extends.
 */
package unnamed;

public interface CapturedTypeRef {
}
