package com.solviren.master;

import android.os.IBinder;

public final class ServiceDeathWatcher implements IBinder.DeathRecipient {
    @Override  // android.os.IBinder$DeathRecipient
    public final void binderDied() {
        ServiceHelper.logService = null;
    }
}
