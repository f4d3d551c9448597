/*
 * Empty interface, extended by CapturedConstructorRef, that declares no methods.
 */
package unnamed;

public interface ArgumentSource {
}
