/*
 * Service-registry interface: it stores binders by name, looks them up by name, and reports a
 * version number and an info string.
 */
package com.solviren.master;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IMasterService extends IInterface {
    void addService(String str, IBinder iBinder) throws RemoteException;

    IBinder getService(String str) throws RemoteException;

    int getVersion() throws RemoteException;

    String getInfo() throws RemoteException;
}
