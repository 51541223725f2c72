/*
 * Death recipient that removes a registry entry when the callback's process dies. It does so only
 * if the entry still holds this same binder, so a newer registration under the same key survives.
 */
package com.solviren.master;

import android.os.IBinder;
import android.text.TextUtils;

final class CallbackDeathWatcher implements IBinder.DeathRecipient {
    private String key;
    private IBinder binder;

    public CallbackDeathWatcher(String str, IBinder iBinder) {
        this.key = str;
        this.binder = iBinder;
    }

    @Override
    public final void binderDied() {
        if (!TextUtils.isEmpty(this.key) && CallbackRegistry.callbacks.containsKey(this.key)
                && CallbackRegistry.get(this.key).asBinder() == this.binder) {
            CallbackRegistry.callbacks.remove(this.key);
        }
    }
}
