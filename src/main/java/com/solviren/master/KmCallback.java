/*
 * Binder interface for delivering a Bundle of data to a registered listener.
 */
package com.solviren.master;

public interface KmCallback extends android.os.IInterface {

    public void notifyCallback(android.os.Bundle data) throws android.os.RemoteException;
}
