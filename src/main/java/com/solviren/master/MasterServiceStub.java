/*
 * Server-side dispatcher for the service-registry interface, plus the asInterface factory that
 * wraps a binder. onTransact maps codes 1 to 4 onto the abstract addService, getService, getInfo
 * and getVersion, reading arguments in the order the proxy writes them. For calls that return a
 * result, writeNoException must come before the result, so that the proxy's readException leaves
 * the reply positioned at the result.
 */
package com.solviren.master;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class MasterServiceStub extends Binder implements IMasterService {
    public static IMasterService asInterface(IBinder iBinder) {
        IMasterService masterService;
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.solviren.puremode.servicemgr.IPureModeManager");
        // A local object is used directly only when it implements IMasterService; any other binder
        // gets a MasterServiceProxy.
        if (queryLocalInterface == null || !(queryLocalInterface instanceof IMasterService)) {
            masterService = new MasterServiceProxy(iBinder);
        } else {
            masterService = (IMasterService) queryLocalInterface;
        }
        return masterService;
    }

    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        switch (i) {
            case 1:
                parcel.enforceInterface("com.solviren.puremode.servicemgr.IPureModeManager");
                // Java evaluates arguments left to right, so the name is read before the binder,
                // which matches the proxy's write order.
                addService(parcel.readString(), parcel.readStrongBinder());
                reply.writeNoException();
                return true;
            case 2:
                parcel.enforceInterface("com.solviren.puremode.servicemgr.IPureModeManager");
                IBinder service = getService(parcel.readString());
                reply.writeNoException();
                reply.writeStrongBinder(service);
                return true;
            case 3:
                parcel.enforceInterface("com.solviren.puremode.servicemgr.IPureModeManager");
                String info = getInfo();
                reply.writeNoException();
                reply.writeString(info);
                return true;
            case 4:
                parcel.enforceInterface("com.solviren.puremode.servicemgr.IPureModeManager");
                int version = getVersion();
                reply.writeNoException();
                reply.writeInt(version);
                return true;
            // Descriptor queries are answered with the same string that enforceInterface checks.
            case INTERFACE_TRANSACTION:
                reply.writeString("com.solviren.puremode.servicemgr.IPureModeManager");
                return true;
            default:
                return super.onTransact(i, parcel, reply, flags);
        }
    }
}
