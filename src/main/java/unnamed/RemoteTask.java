/*
 * Action that takes a client and a sink, both typed as Object.
 */
package unnamed;

public interface RemoteTask {
    void accept(Object client, Object sink);
}
