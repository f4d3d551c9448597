/*
 * Tests that TypeSystemAdapter(0).accept fetches the last location from a LocationService binder
 * and passes it to the sink. The transaction it uses depends on the service features the client is
 * given. A wrapping binder records every transaction code before forwarding it, so a test can
 * assert exactly which calls were made.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.location.Location;
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.gms.location.LocationService;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {
    private final List<Integer> codes = new ArrayList<>();

    private void accept(ServiceFeature... features) {
        Location location = new Location("gps");
        location.setLatitude(52.5);
        Binder service = new LocationService(location);
        Binder recording = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                codes.add(code);
                return service.transact(code, data, reply, flags);
            }
        };
        Location[] delivered = new Location[1];
        LocationSink sink = l -> delivered[0] = l;
        new TypeSystemAdapter(0).accept(new LocationServiceClient(recording, features), sink);
        // The sink gets a different Location object with the same latitude, so the value crossed
        // the binder as a copy.
        assertNotSame(location, delivered[0]);
        assertEquals(52.5, delivered[0].getLatitude(), 0);
    }

    @Test
    public void requestGoesOneWayWhenTheServiceReportsTheFeature() {
        // With get_last_location_with_request at version 1 among the features, the only
        // transaction is code 82.
        accept(new ServiceFeature("other", 5), new ServiceFeature("get_last_location_with_request", 1));
        assertEquals(List.of(82), codes);
    }

    @Test
    public void blockingCallWhenTheFeatureIsOlderOrMissing() {
        // Version 0, or no features at all, falls back to code 7, once per call.
        accept(new ServiceFeature("get_last_location_with_request", 0));
        accept();
        assertEquals(List.of(7, 7), codes);
    }
}
