/*
 * Binder interface that tells a listener the new switch state as an int.
 */
package com.solviren.master;

import android.os.IInterface;

public interface RemoteSwitchCallback extends IInterface {

    public void onSwitchChanged(int state) throws android.os.RemoteException;
}
