/*
 * Holds a byte pool, a stream factory and a fetcher, and forwards bytes gathered in a
 * PooledOutputStream to the fetch state's consumer. Intermediate results pass false and final ones
 * pass true. Each call copies the stream's written bytes into a new array, so the stream can be
 * closed afterwards without affecting what the consumer got.
 */
package unnamed;

public final class NetworkFetchHandler {
    public final SharedBytePool bytePool;
    public final TypedHolder streamFactory;
    public final CommonOps fetcher;

    public NetworkFetchHandler(SharedBytePool bytePool, TypedHolder streamFactory, CommonOps fetcher) {
        this.bytePool = bytePool;
        this.streamFactory = streamFactory;
        this.fetcher = fetcher;
    }

    public void onIntermediateResult(PooledOutputStream stream, FetchState state) {
        state.consumer.onResult(stream.toByteArray(), false);
    }

    public void onFinalResult(PooledOutputStream stream, FetchState state) {
        state.consumer.onResult(stream.toByteArray(), true);
    }
}
