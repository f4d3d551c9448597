/*
 * Callback that is handed Location values one call at a time.
 */
package unnamed;

import android.location.Location;

public interface LocationSink {
    void deliver(Location location);
}
