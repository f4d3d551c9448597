/*
 * Context for one fetch: a listener for cancellation, failure and finish events, plus a map of
 * string extras.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class FetchContext {
    public final Listener listener;
    public final Map<String, String> extras = new HashMap<>();

    public FetchContext(Listener listener) {
        this.listener = listener;
    }

    public void putOrigin(String origin, String subcategory) {
        extras.put("origin", origin);
        // Each call overwrites both keys, so only the latest origin is kept.
        extras.put("origin_sub", subcategory);
    }

    public interface Listener {
        void onCancellation(FetchContext context, String producer);

        void onFailure(FetchContext context, String producer, Exception exc, Map<String, String> extras);

        void onFinished(FetchContext context, String producer, boolean successful);
    }
}
