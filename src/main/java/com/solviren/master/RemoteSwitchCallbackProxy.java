/*
 * Client-side proxy that forwards onSwitchChanged over a remote binder as a call that waits for
 * its reply.
 */
package com.solviren.master;

final class RemoteSwitchCallbackProxy implements RemoteSwitchCallback {

    private android.os.IBinder binder;

    RemoteSwitchCallbackProxy(android.os.IBinder remote) {

        this.binder = remote;
    }

    @Override
    public android.os.IBinder asBinder() {

        return this.binder;
    }

    @Override
    public void onSwitchChanged(int state) throws android.os.RemoteException {

        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.solviren.master.adblock.service.IRemoteSwitchCallback");
            _data.writeInt(state);
            // Flags of 0 make the call wait for the listener's reply, and readException rethrows
            // any exception the listener reported.
            this.binder.transact(RemoteSwitchCallbackStub.TRANSACTION_onSwitchChanged, _data, _reply, 0);
            _reply.readException();
        } finally {
            // Both parcels are recycled even when the transaction throws.
            _reply.recycle();
            _data.recycle();
        }
    }
}
