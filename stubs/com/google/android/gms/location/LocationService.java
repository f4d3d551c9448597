// Stand-in for the Play services location service: answers last-location calls with the location it holds.
package com.google.android.gms.location;

import android.location.Location;
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;
import unnamed.LastLocationQuery;

public final class LocationService extends Binder {
    /**
     * Both last-location calls answer with this fixed location, whereas real Play services reports
     * the device's latest known location.
     */
    private final Location location;

    public LocationService(Location location) {
        this.location = location;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 7) {
            reply.writeNoException();
            reply.writeTypedObject(location, 0);
            return true;
        }
        if (code != 82) {
            return super.onTransact(code, data, reply, flags);
        }
        data.readTypedObject(LastLocationQuery.CREATOR);
        Parcel out = Parcel.obtain();
        out.writeTypedObject(location, 0);
        data.readStrongBinder().transact(1, out, null, FLAG_ONEWAY);
        out.recycle();
        return true;
    }
}
