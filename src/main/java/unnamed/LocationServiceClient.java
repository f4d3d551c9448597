/*
 * Passes a service binder and its feature list to the base client, and q() wraps that binder in a
 * new LocationServiceProxy on each call.
 */
package unnamed;

import android.os.IBinder;

public final class LocationServiceClient extends com.google.android.gms.common.internal.a {
    public LocationServiceClient(IBinder service, ServiceFeature[] features) {
        super(service, features);
    }

    @Override
    public Object q() {
        return new LocationServiceProxy(service);
    }
}
