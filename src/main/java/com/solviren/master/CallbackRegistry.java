/*
 * Thread-safe map from a key to a remote switch callback; each binder is linked to a death watcher
 * that removes its entry.
 */
package com.solviren.master;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CallbackRegistry {
    static Map callbacks = new ConcurrentHashMap();

    public static void register(String str, RemoteSwitchCallback callback) {
        if (callback != null) {
            try {
                // The death link is made before the put, so a binder that is already dead throws
                // here and is never stored.
                callback.asBinder().linkToDeath(new CallbackDeathWatcher(str, callback.asBinder()), 0);
                callbacks.put(str, callback);
            } catch (Throwable unused) {
            }
        }
    }

    public static RemoteSwitchCallback get(String str) {
        if (TextUtils.isEmpty(str) || !callbacks.containsKey(str)) {
            return null;
        }
        return (RemoteSwitchCallback) callbacks.get(str);
    }
}
