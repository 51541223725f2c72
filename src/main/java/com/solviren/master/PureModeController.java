package com.solviren.master;

import android.content.Intent;

public final class PureModeController extends AdbExtCallbackStub {
    private PureModeController() {
    }

    PureModeController(byte b) {
        this();
    }

    public static IAdbExtCallback getCallback() {
        return ServiceHolder.INSTANCE;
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
