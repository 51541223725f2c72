/*
 * Client-side proxy for the service-registry interface. Each method obtains a request Parcel and a
 * reply Parcel and writes the interface token and its arguments. It then makes a blocking
 * transaction with a code from 1 to 4 and rethrows any remote exception through readException
 * before reading the result. Both Parcels are recycled in finally blocks, so each result is read
 * before the method returns.
 */
package com.solviren.master;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class MasterServiceProxy implements IMasterService {
    private IBinder remote;

    MasterServiceProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void addService(String str, IBinder iBinder) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            // The token must match the descriptor that MasterServiceStub enforces, or the stub
            // rejects the call.
            obtain.writeInterfaceToken("com.solviren.puremode.servicemgr.IPureModeManager");
            obtain.writeString(str);
            obtain.writeStrongBinder(iBinder);
            // Codes match the stub's switch: 1 adds, 2 gets, 3 returns the info string and 4
            // returns the version.
            this.remote.transact(1, obtain, obtain2, 0);
            obtain2.readException();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final IBinder getService(String str) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.solviren.puremode.servicemgr.IPureModeManager");
            obtain.writeString(str);
            this.remote.transact(2, obtain, obtain2, 0);
            obtain2.readException();
            // The binder is read inside the try block, so it is taken before the finally block
            // recycles the reply.
            return obtain2.readStrongBinder();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final String getInfo() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.solviren.puremode.servicemgr.IPureModeManager");
            this.remote.transact(3, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readString();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final int getVersion() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.solviren.puremode.servicemgr.IPureModeManager");
            this.remote.transact(4, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readInt();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }
}
