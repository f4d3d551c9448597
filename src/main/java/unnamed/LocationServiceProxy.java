/*
 * Binder proxy around a remote binder that adds nothing to its base class.
 */
package unnamed;

import android.os.IBinder;

public final class LocationServiceProxy extends BinderProxy {
    public LocationServiceProxy(IBinder remote) {
        super(remote);
    }
}
