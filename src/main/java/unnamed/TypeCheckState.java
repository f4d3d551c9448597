/*
 * Empty interface for state passed through type checks.
 */
package unnamed;

public interface TypeCheckState {
}
