/*
 * Receiving side of RemoteSwitchCallback: checks the token, reads the int state, calls
 * onSwitchChanged and writes the empty success reply that RemoteSwitchCallbackProxy reads.
 */
package com.solviren.master;

import android.os.Binder;

public abstract class RemoteSwitchCallbackStub extends Binder implements RemoteSwitchCallback {

    static final int TRANSACTION_onSwitchChanged = 1;

    /**
     * No descriptor is attached, so unless a subclass attaches one, RemoteAdblockServiceStub wraps
     * even a same-process listener in a proxy.
     */
    public RemoteSwitchCallbackStub() {

    }

    @Override
    public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {

        switch (code) {
            case INTERFACE_TRANSACTION:
                reply.writeString("com.solviren.master.adblock.service.IRemoteSwitchCallback");
                return true;
            case TRANSACTION_onSwitchChanged:
                data.enforceInterface("com.solviren.master.adblock.service.IRemoteSwitchCallback");
                int _arg0;
                _arg0 = data.readInt();
                this.onSwitchChanged(_arg0);
                reply.writeNoException();
                return true;
        }

        return super.onTransact(code, data, reply, flags);
    }
}
