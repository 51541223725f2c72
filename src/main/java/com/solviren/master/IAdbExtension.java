/*
 * Extension interface: sendIntent forwards an Intent one-way, and setCallback registers a listener
 * together with a string.
 */
package com.solviren.master;

import android.content.Intent;
import android.os.IInterface;
import android.os.RemoteException;

public interface IAdbExtension extends IInterface {
    void sendIntent(Intent intent) throws RemoteException;

    void setCallback(IAdbExtCallback iAdbExtCallback, String str) throws RemoteException;
}
