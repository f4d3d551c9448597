/*
 * Empty interface that extends ArgumentSource.
 */
package unnamed;

public interface CapturedConstructorRef extends ArgumentSource {
}
