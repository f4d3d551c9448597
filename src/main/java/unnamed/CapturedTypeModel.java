/*
 * Empty interface that extends CapturedTypeRef and is implemented by CapturedTypeNode.
 */
package unnamed;

public interface CapturedTypeModel extends CapturedTypeRef {
}
