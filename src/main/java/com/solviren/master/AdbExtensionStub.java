/*
 * Server-side dispatcher for the extension interface, plus the asInterface factory that clients
 * use to wrap a binder. asInterface returns the local object when the binder lives in this process
 * and implements the interface; otherwise it wraps the binder in AdbExtensionProxy. onTransact
 * reads each transaction in the order the proxy wrote it, then calls the abstract sendIntent or
 * setCallback.
 */
package com.solviren.master;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AdbExtensionStub extends Binder implements IAdbExtension {
    public static IAdbExtension asInterface(IBinder iBinder) {
        IAdbExtension adbExtension;
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.solviren.master.adbext.IAdbExtension");
        // The instanceof test also guards against an unrelated type registered locally under this
        // descriptor.
        if (queryLocalInterface == null || !(queryLocalInterface instanceof IAdbExtension)) {
            adbExtension = new AdbExtensionProxy(iBinder);
        } else {
            adbExtension = (IAdbExtension) queryLocalInterface;
        }
        return adbExtension;
    }

    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        Intent intent = null;
        IAdbExtCallback callback = null;
        switch (i) {
            case 1:
                parcel.enforceInterface("com.solviren.master.adbext.IAdbExtension");
                if (parcel.readInt() != 0) {
                    intent = Intent.CREATOR.createFromParcel(parcel);
                }
                // Transaction 1 is one-way, so nothing is written to the reply.
                sendIntent(intent);
                return true;
            case 2:
                parcel.enforceInterface("com.solviren.master.adbext.IAdbExtension");
                IBinder readStrongBinder = parcel.readStrongBinder();
                if (readStrongBinder != null) {
                    // The incoming callback binder is wrapped the same way asInterface wraps a
                    // service binder: the local object when one exists, otherwise an
                    // AdbExtCallbackProxy.
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.solviren.master.adbext.IAdbExtCallback");
                    if (queryLocalInterface == null || !(queryLocalInterface instanceof IAdbExtCallback)) {
                        callback = new AdbExtCallbackProxy(readStrongBinder);
                    } else {
                        callback = (IAdbExtCallback) queryLocalInterface;
                    }
                }
                // The string has to be read after the binder, because that is the order in which
                // the proxy writes them.
                setCallback(callback, parcel.readString());
                reply.writeNoException();
                return true;
            case INTERFACE_TRANSACTION:
                reply.writeString("com.solviren.master.adbext.IAdbExtension");
                return true;
            default:
                return super.onTransact(i, parcel, reply, flags);
        }
    }
}
