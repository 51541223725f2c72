/*
 * Server-side binder base that decodes incoming KmAdblockService transactions and calls the
 * matching abstract method on the subclass. Each method case checks the interface token, reads
 * arguments in the order the caller wrote them, calls the method, then writes a no-exception
 * header followed by any result. A caller must use the same codes and argument order, or arguments
 * are misread. Codes not handled here fall through to Binder.
 */
package com.solviren.master;

public abstract class KmAdblockServiceStub extends android.os.Binder implements KmAdblockService {

    /**
     * These codes identify the methods and must equal the codes the caller sends.
     */
    static final int TRANSACTION_setEnabled = 5;
    static final int TRANSACTION_getRuleMap = 4;
    static final int TRANSACTION_registerCallback = 7;
    static final int TRANSACTION_addRules = 10;
    static final int TRANSACTION_updateRules = 2;
    static final int TRANSACTION_isEnabled = 6;
    static final int TRANSACTION_replaceRules = 1;
    static final int TRANSACTION_loadRules = 3;
    static final int TRANSACTION_setPackageState = 8;
    static final int TRANSACTION_getRuleState = 9;
    static final int TRANSACTION_setLogEnabled = 11;
    static final int TRANSACTION_isRunning = 12;

    public KmAdblockServiceStub() {

        // Registering the descriptor lets queryLocalInterface in the same process return this
        // object instead of a proxy.
        this.attachInterface(this, "com.solviren.master.adblock.service.IKmAdblockService");
    }

    @Override
    public android.os.IBinder asBinder() {

        return this;
    }

    @Override
    public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {

        switch (code) {
            // Descriptor queries are answered with the interface name so a caller can check which
            // interface this binder serves.
            case INTERFACE_TRANSACTION:
                reply.writeString("com.solviren.master.adblock.service.IKmAdblockService");
                return true;
            case TRANSACTION_replaceRules:
                // enforceInterface throws SecurityException if the caller's token does not match
                // this descriptor.
                data.enforceInterface("com.solviren.master.adblock.service.IKmAdblockService");
                // Arguments are read in the order the client wrote them: allowRules first, then
                // whitelist.
                java.util.List _arg0 = data.createTypedArrayList(AdblockRule.CREATOR);
                java.util.List _arg1 = data.createTypedArrayList(AdblockRule.CREATOR);
                this.replaceRules(_arg0, _arg1);
                reply.writeNoException();
                return true;
            case TRANSACTION_updateRules:
                data.enforceInterface("com.solviren.master.adblock.service.IKmAdblockService");
                // A list the caller wrote as null arrives here as null.
                java.util.List _arg2 = data.createTypedArrayList(AdblockRule.CREATOR);
                boolean _arg3;
                // Booleans travel as ints, and any nonzero value reads as true.
                _arg3 = data.readInt() != 0;
                this.updateRules(_arg2, _arg3);
                reply.writeNoException();
                return true;
            case TRANSACTION_loadRules:
                data.enforceInterface("com.solviren.master.adblock.service.IKmAdblockService");
                java.util.Map _arg4;
                // The map is read as package name to state, and a value of any other class is
                // refused before it is deserialized.
                ClassLoader cl = this.getClass().getClassLoader();
                _arg4 = data.readHashMap(cl, String.class, Integer.class);
                this.loadRules(_arg4);
                reply.writeNoException();
                return true;
            case TRANSACTION_getRuleMap:
                data.enforceInterface("com.solviren.master.adblock.service.IKmAdblockService");
                java.util.Map _result0 = this.getRuleMap();
                // The no-exception header must come before the result, since the caller reads it
                // first.
                reply.writeNoException();
                // writeMap throws if a value in the map is of a type Parcel cannot write.
                reply.writeMap(_result0);
                return true;
            case TRANSACTION_setEnabled:
                data.enforceInterface("com.solviren.master.adblock.service.IKmAdblockService");
                boolean _arg5;
                _arg5 = data.readInt() != 0;
                this.setEnabled(_arg5);
                reply.writeNoException();
                return true;
            case TRANSACTION_isEnabled:
                data.enforceInterface("com.solviren.master.adblock.service.IKmAdblockService");
                boolean _result1 = this.isEnabled();
                reply.writeNoException();
                // The result is sent as 1 for true and 0 for false.
                reply.writeInt(_result1 ? 1 : 0);
                return true;
            case TRANSACTION_registerCallback:
                data.enforceInterface("com.solviren.master.adblock.service.IKmAdblockService");
                KmCallback _arg6;
                // A same-process callback is used as it is, one from another process is wrapped in
                // KmCallbackProxy so calls go back over binder, and a null binder passes null to
                // registerCallback.
                android.os.IBinder callback = data.readStrongBinder();
                if(callback == null) {
                    _arg6 = null;
                } else {
                    android.os.IInterface iin = callback.queryLocalInterface("com.solviren.master.adblock.service.IKmCallback");
                    if(iin != null && iin instanceof KmCallback) {
                        _arg6 = (KmCallback) iin;
                    } else {
                        _arg6 = new KmCallbackProxy(callback);
                    }
                }

                this.registerCallback(_arg6);
                reply.writeNoException();
                return true;
            case TRANSACTION_setPackageState:
                data.enforceInterface("com.solviren.master.adblock.service.IKmAdblockService");
                String _arg7 = data.readString();
                int _arg8 = data.readInt();
                this.setPackageState(_arg7, _arg8);
                reply.writeNoException();
                return true;
            case TRANSACTION_getRuleState:
                data.enforceInterface("com.solviren.master.adblock.service.IKmAdblockService");
                String _arg9_ = data.readString();
                int _result2 = this.getRuleState(_arg9_);
                reply.writeNoException();
                reply.writeInt(_result2);
                return true;
            case TRANSACTION_addRules:
                data.enforceInterface("com.solviren.master.adblock.service.IKmAdblockService");
                // Rules are decoded as in updateRules, but no replace flag follows.
                java.util.List _arg9 = data.createTypedArrayList(AdblockRule.CREATOR);
                this.addRules(_arg9);
                reply.writeNoException();
                return true;
            case TRANSACTION_setLogEnabled:
                data.enforceInterface("com.solviren.master.adblock.service.IKmAdblockService");
                boolean _arg10;
                _arg10 = data.readInt() != 0;
                this.setLogEnabled(_arg10);
                reply.writeNoException();
                return true;
            case TRANSACTION_isRunning:
                data.enforceInterface("com.solviren.master.adblock.service.IKmAdblockService");
                boolean _result3 = this.isRunning();
                reply.writeNoException();
                reply.writeInt(_result3 ? 1 : 0);
                return true;
        }

        // Binder handles its own system codes here and returns false for any other code.
        return super.onTransact(code, data, reply, flags);
    }
}
