/*
 * Empty marker interface.
 */
package unnamed;

public interface HostNode {
}
