/*
 * Empty interface that extends CapturedConstructorRef.
 */
package unnamed;

public interface CapturedConstructorModel extends CapturedConstructorRef {
}
