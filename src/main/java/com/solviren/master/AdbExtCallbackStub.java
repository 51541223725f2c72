/*
 * Receiving side of the callback interface: a Binder subclass that unpacks incoming transactions
 * and passes them to an abstract onIntent that subclasses implement. It reads the same layout the
 * proxy writes: an interface token, a presence flag and an optional Intent.
 */
package com.solviren.master;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AdbExtCallbackStub extends Binder implements IAdbExtCallback {
    public AdbExtCallbackStub() {
        // Registers this object under the descriptor, so queryLocalInterface on it returns the
        // object itself and callers in the same process skip parceling.
        attachInterface(this, "com.solviren.master.adbext.IAdbExtCallback");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        Intent intent;
        switch (i) {
            case 1:
                parcel.enforceInterface("com.solviren.master.adbext.IAdbExtCallback");
                if (parcel.readInt() != 0) {
                    intent = Intent.CREATOR.createFromParcel(parcel);
                } else {
                    intent = null;
                }
                onIntent(intent);
                return true;
            case INTERFACE_TRANSACTION:
                reply.writeString("com.solviren.master.adbext.IAdbExtCallback");
                return true;
            default:
                return super.onTransact(i, parcel, reply, flags);
        }
    }
}
