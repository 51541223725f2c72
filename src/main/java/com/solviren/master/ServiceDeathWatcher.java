/*
 * Death recipient that clears the shared log callback when the callback's process dies, unless a
 * different callback has replaced it since.
 */
package com.solviren.master;

import android.os.IBinder;

public final class ServiceDeathWatcher implements IBinder.DeathRecipient {
    private IBinder binder;

    public ServiceDeathWatcher(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override
    public final void binderDied() {
        if (ServiceHelper.logService != null && ServiceHelper.logService.asBinder() == this.binder) {
            ServiceHelper.logService = null;
        }
    }
}
