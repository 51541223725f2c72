/*
 * Server-side binder base that decodes RemoteAdblockService transactions and calls the subclass's
 * methods. Each method case checks the interface token, reads arguments in order, calls the
 * method, then writes a no-exception header and any int result. Codes 1 to 3 must match the
 * caller's codes, and any other code goes to Binder.
 */
package com.solviren.master;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class RemoteAdblockServiceStub extends Binder implements RemoteAdblockService {

    static final int TRANSACTION_registerSwitchCallback = 2;
    static final int TRANSACTION_matchRequest = 1;
    static final int TRANSACTION_getPackageState = 3;

    public RemoteAdblockServiceStub() {

        // Attaching the descriptor lets a caller in the same process get this object back from
        // queryLocalInterface.
        this.attachInterface(this, "com.solviren.master.adblock.service.IRemoteAdblockService");
    }

    @Override
    public android.os.IBinder asBinder() {

        return this;
    }

    @Override
    public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {

        switch(code) {
            case INTERFACE_TRANSACTION:
                reply.writeString("com.solviren.master.adblock.service.IRemoteAdblockService");
                return true;
            case TRANSACTION_matchRequest:
                data.enforceInterface("com.solviren.master.adblock.service.IRemoteAdblockService");
                // url, host and packageName are read in this order and passed to matchRequest in
                // the same order, and its int result goes back to the caller.
                java.lang.String _arg0 = data.readString();
                java.lang.String _arg1 = data.readString();
                java.lang.String _arg2 = data.readString();
                // trailing int argument is read and ignored
                data.readInt();
                int _result = this.matchRequest(_arg0, _arg1, _arg2);
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            case TRANSACTION_registerSwitchCallback:
                data.enforceInterface("com.solviren.master.adblock.service.IRemoteAdblockService");
                String _arg3 = data.readString();
                RemoteSwitchCallback _arg4;
                // A same-process listener is used directly, any other is wrapped in
                // RemoteSwitchCallbackProxy, and a null binder becomes null.
                IBinder listener = data.readStrongBinder();
                if(listener == null) {
                    _arg4 = null;
                } else {
                    IInterface iin = listener.queryLocalInterface("com.solviren.master.adblock.service.IRemoteSwitchCallback");
                    if(iin != null && iin instanceof RemoteSwitchCallback) {
                        _arg4 = (RemoteSwitchCallback) iin;
                    } else {
                        _arg4 = new RemoteSwitchCallbackProxy(listener);
                    }
                }

                this.registerSwitchCallback(_arg3, _arg4);
                reply.writeNoException();
                return true;
            case TRANSACTION_getPackageState:
                data.enforceInterface("com.solviren.master.adblock.service.IRemoteAdblockService");
                java.lang.String _arg5 = data.readString();
                // The package state goes back to the caller as a plain int.
                int _result1 = this.getPackageState(_arg5);
                reply.writeNoException();
                reply.writeInt(_result1);
                return true;
        }

        return super.onTransact(code, data, reply, flags);
    }
}
