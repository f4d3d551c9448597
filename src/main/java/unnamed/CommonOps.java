/*
 * Callback run when a fetch finishes, given its fetch state.
 */
package unnamed;

public interface CommonOps {
    void onFetchCompleted(FetchState state);
}
