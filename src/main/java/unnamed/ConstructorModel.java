/*
 * Empty interface that extends ConstructorRef.
 */
package unnamed;

public interface ConstructorModel extends ConstructorRef {
}
