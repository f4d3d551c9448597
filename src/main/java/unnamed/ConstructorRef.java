/*
 * Empty root interface of the constructor marker chain.
 */
package unnamed;

public interface ConstructorRef {
}
