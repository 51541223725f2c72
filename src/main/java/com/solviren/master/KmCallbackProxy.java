package com.solviren.master;

/**
 * Client-side KmCallback that forwards calls over a remote binder.
 */
final class KmCallbackProxy implements KmCallback {
    private android.os.IBinder binder;

    KmCallbackProxy(android.os.IBinder remote) {

        this.binder = remote;
    }

    @Override
    public android.os.IBinder asBinder() {

        return this.binder;
    }

    @Override
    public void notifyCallback(android.os.Bundle result) throws android.os.RemoteException {

        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.solviren.master.adblock.service.IKmCallback");
            // The presence flag written here is what the stub reads before deciding whether to
            // unparcel a Bundle.
            if(result != null) {
                _data.writeInt(1);
                result.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }

            // FLAG_ONEWAY makes this a one-way call with no reply parcel, so the caller does not wait
            // and remote exceptions are not reported.
            this.binder.transact(KmCallbackStub.TRANSACTION_notifyCallback, _data, null, android.os.IBinder.FLAG_ONEWAY);
        } finally {
            _data.recycle();
        }
    }
}
