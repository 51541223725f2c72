/*
 * Starts the module: stores the host's package and service names, offers both ad-block services
 * for the given user, then registers with the extension the callback whose intents are passed on
 * as extras to the log callback.
 */
package com.solviren.master;

import android.content.Intent;

public final class PureModeController extends AdbExtCallbackStub {
    PureModeController() {
    }

    public static IAdbExtCallback getCallback() {
        return ServiceHolder.INSTANCE;
    }

    public static void start(String pkgName, String serviceName, int userId) {
        ServiceHelper.pkgName = pkgName;
        ServiceHelper.serviceName = serviceName;
        MasterManager.registerService("km_adblock", userId);
        RuleMatcher.registerService("remote_adblock", userId);
        AdbExtClient.registerCallback();
    }

    @Override
    public final void onIntent(Intent intent) {
        if (ServiceHelper.logService != null && intent != null) {
            // Any throwable from the log callback is swallowed, so the extension's call never sees
            // it.
            try {
                ServiceHelper.logService.notifyCallback(intent.getExtras());
            } catch (Throwable th) {
            }
        }
    }
}
