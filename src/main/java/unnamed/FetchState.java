/*
 * Pairs a fetch's consumer, which receives byte results, progress, cancellation and failures, with
 * its fetch context.
 */
package unnamed;

public final class FetchState {
    public final Consumer consumer;
    public final FetchContext context;

    public FetchState(Consumer consumer, FetchContext context) {
        this.consumer = consumer;
        this.context = context;
    }

    public interface Consumer extends FailureListener {
        void onResult(byte[] bytes, boolean isLast);

        void onProgress(float progress);

        void onCancel();
    }
}
