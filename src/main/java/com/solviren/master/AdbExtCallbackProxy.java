/*
 * Client-side Binder proxy for the callback interface: it writes an Intent into a Parcel and sends
 * it one-way to the remote object, so the caller never waits for a reply or receives one.
 */
package com.solviren.master;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class AdbExtCallbackProxy implements IAdbExtCallback {
    private IBinder remote;

    AdbExtCallbackProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void onIntent(Intent intent) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.solviren.master.adbext.IAdbExtCallback");
            if (intent != null) {
                // A 1/0 presence flag comes before the Intent, so the receiving stub knows whether
                // to read one.
                obtain.writeInt(1);
                intent.writeToParcel(obtain, 0);
            } else {
                obtain.writeInt(0);
            }
            this.remote.transact(1, obtain, null, IBinder.FLAG_ONEWAY);
        } finally {
            obtain.recycle();
        }
    }
}
