package com.solviren.master;

import android.content.Intent;

public final class PureModeController extends AdbExtCallbackStub {
    PureModeController() {
    }

    public static IAdbExtCallback getCallback() {
        return ServiceHolder.INSTANCE;
    }

    public static void start(String str, String str2, int i) {
        ServiceHelper.pkgName = str;
        ServiceHelper.serviceName = str2;
        MasterManager.registerService("km_adblock", i);
        RuleMatcher.registerService("remote_adblock", i);
        AdbExtClient.registerCallback();
    }

    @Override
    public final void onIntent(Intent intent) {
        if (ServiceHelper.logService != null && intent != null) {
            try {
                ServiceHelper.logService.notifyCallback(intent.getExtras());
            } catch (Throwable th) {
            }
        }
    }
}
