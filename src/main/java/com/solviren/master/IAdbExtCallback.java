/*
 * Callback interface through which the extension delivers an Intent to a registered listener.
 */
package com.solviren.master;

import android.content.Intent;
import android.os.IInterface;
import android.os.RemoteException;

public interface IAdbExtCallback extends IInterface {
    void onIntent(Intent intent) throws RemoteException;
}
