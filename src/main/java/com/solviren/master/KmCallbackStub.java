/*
 * Receiving side of KmCallback: decodes a notifyCallback transaction and passes the Bundle to the
 * subclass.
 */
package com.solviren.master;

public abstract class KmCallbackStub extends android.os.Binder implements KmCallback {

    static final int TRANSACTION_notifyCallback = 1;

    /**
     * No descriptor is attached here, so unless a subclass attaches one, queryLocalInterface
     * returns null and the service stub wraps even a local callback in KmCallbackProxy.
     */
    public KmCallbackStub() {

    }

    @Override
    public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {

        switch (code) {
            case INTERFACE_TRANSACTION:
                reply.writeString("com.solviren.master.adblock.service.IKmCallback");
                return true;
            case TRANSACTION_notifyCallback:
                data.enforceInterface("com.solviren.master.adblock.service.IKmCallback");
                android.os.Bundle _arg0;
                // A leading int says whether a Bundle follows, and 0 means null, matching what
                // KmCallbackProxy writes.
                if(0 != data.readInt()) {
                    _arg0 = android.os.Bundle.CREATOR.createFromParcel(data);
                } else {
                    _arg0 = null;
                }

                // No reply is written, since the proxy sends this call one-way.
                this.notifyCallback(_arg0);
                return true;
        }

        return super.onTransact(code, data, reply, flags);
    }
}
