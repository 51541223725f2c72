/*
 * Client-side proxy for the extension interface. Transaction 1 sends an Intent one-way, with a
 * presence flag before it. Transaction 2 sends a callback binder and a string, then waits for the
 * reply so that a remote exception can be rethrown.
 */
package com.solviren.master;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class AdbExtensionProxy implements IAdbExtension {
    private IBinder remote;

    AdbExtensionProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void sendIntent(Intent intent) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.solviren.master.adbext.IAdbExtension");
            if (intent != null) {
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

    @Override
    public final void setCallback(IAdbExtCallback iAdbExtCallback, String str) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.solviren.master.adbext.IAdbExtension");
            // A null callback is written as a null binder, and the stub then passes null to
            // setCallback.
            obtain.writeStrongBinder(iAdbExtCallback != null ? iAdbExtCallback.asBinder() : null);
            obtain.writeString(str);
            this.remote.transact(2, obtain, obtain2, 0);
            // Rethrows any exception the stub recorded in the reply; the one-way sendIntent has no
            // reply to check.
            obtain2.readException();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }
}
