/*
 * Binder interface that returns an int match result for a request, returns a package's int state,
 * and registers a per-package switch callback.
 */
package com.solviren.master;

import android.os.IInterface;

public interface RemoteAdblockService extends IInterface {
    public int matchRequest(String url, String host, String packageName);

    public void registerSwitchCallback(String packageName, RemoteSwitchCallback callback);

    public int getPackageState(String packageName);
}
