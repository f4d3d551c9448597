/*
 * Binder that receives Location objects sent under one transaction code and hands each one to a
 * LocationSink.
 */
package unnamed;

import android.location.Location;
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

public final class LocationReplyStub extends Binder {
    private final int code;
    private final LocationSink sink;

    public LocationReplyStub(int code, LocationSink sink) {
        this.code = code;
        this.sink = sink;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != this.code) {
            // Any other code gets Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }
        // readTypedObject reads a presence flag first, so a null Location can be delivered.
        sink.deliver(data.readTypedObject(Location.CREATOR));
        // Reports the call as handled; nothing is written to the reply.
        return true;
    }
}
