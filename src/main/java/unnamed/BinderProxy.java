/*
 * Sends Binder transactions to one remote object, either waiting for a reply or one-way. Both
 * paths go through call, which always recycles the caller's data parcel and turns a
 * RemoteException into an unchecked exception.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy {
    private final IBinder remote;

    public BinderProxy(IBinder remote) {
        this.remote = remote;
    }

    public Parcel obtainData() {
        return Parcel.obtain();
    }

    public Parcel transact(Parcel data, int code) {
        Parcel reply = Parcel.obtain();
        call(code, data, reply, 0);
        // Rethrows any exception the remote side wrote into the reply. On success the caller owns
        // the returned reply and recycles it.
        reply.readException();
        return reply;
    }

    public void transactOneway(Parcel data, int code) {
        call(code, data, null, IBinder.FLAG_ONEWAY);
    }

    private void call(int code, Parcel data, Parcel reply, int flags) {
        try {
            remote.transact(code, data, reply, flags);
        } catch (RemoteException e) {
            throw e.rethrowAsRuntimeException();
        } finally {
            // Runs even when the transaction fails, so the data parcel must not be used after
            // either transact method returns.
            data.recycle();
        }
    }
}
