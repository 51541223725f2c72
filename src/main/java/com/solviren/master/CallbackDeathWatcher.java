package com.solviren.master;

import android.os.IBinder;
import android.text.TextUtils;

final class CallbackDeathWatcher implements IBinder.DeathRecipient {
    private String key;

    public CallbackDeathWatcher(String str, IBinder iBinder) {
        this.key = str;
    }

    @Override  // android.os.IBinder$DeathRecipient
    public final void binderDied() {
        if (!TextUtils.isEmpty(this.key) && CallbackRegistry.callbacks.containsKey(this.key)) {
            CallbackRegistry.callbacks.remove(this.key);
        }
    }
}
