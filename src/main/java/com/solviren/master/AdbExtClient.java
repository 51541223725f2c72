/*
 * Connects to the extension service on demand and forwards callback registration and Intents to
 * it. Both entry points reconnect when the cached proxy is missing or its binder has died. They
 * look up a master binder by the name in ServiceHelper and ask it for the service named adbext.
 * Each failed connection adds to a shared counter; dispatchIntent stops trying to reconnect once
 * the counter exceeds 10, but registerCallback keeps trying.
 */
package com.solviren.master;

import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

public final class AdbExtClient {
    /**
     * Cached proxy, set only by connectExt when it succeeds; a dead proxy is not cleared here,
     * only replaced.
     */
    private static IAdbExtension extProxy = null;
    private static int failCount = 0;

    public static void registerCallback() {
        try {
            if (!(extProxy != null && extProxy.asBinder().isBinderAlive())) {
                connectExt();
            }
            if (extProxy != null) {
                extProxy.setCallback(PureModeController.getCallback(), ServiceHelper.pkgName);
            } else {
                failCount++;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public static void dispatchIntent(Intent intent) {
        // Every Throwable from the lookup or the send is caught and dropped below, so callers
        // never see a dispatch failure.
        try {
            if (!(extProxy != null && extProxy.asBinder().isBinderAlive())) {
                // give up reconnecting after repeated failures
                if (failCount > 10) {
                    return;
                }
                connectExt();
            }
            if (extProxy != null) {
                extProxy.sendIntent(intent);
            } else {
                failCount++;
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Returns null and leaves extProxy unchanged when the service name is empty or either binder
     * is null or dead.
     */
    private static IAdbExtension connectExt() throws RemoteException {
        IAdbExtension iAdbExtension = null;
        String str = ServiceHelper.serviceName;
        if (!TextUtils.isEmpty(str)) {
            IBinder masterBinder = ServiceHelper.getService(str);
            if (masterBinder != null && masterBinder.isBinderAlive()) {
                IBinder service = MasterServiceStub.asInterface(masterBinder).getService("adbext");
                if (service != null && service.isBinderAlive()) {
                    iAdbExtension = AdbExtensionStub.asInterface(service);
                    extProxy = iAdbExtension;
                }
            }
        }
        return iAdbExtension;
    }
}
