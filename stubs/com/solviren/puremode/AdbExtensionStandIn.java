// Stand-in for the host's ad-block extension ("adbext"): it broadcasts the intents that the
// module sends, and keeps the callback that the module hands it, by package name.
package com.solviren.puremode;

import android.content.Intent;
import android.os.IBinder;

import com.solviren.master.AdbExtensionStub;
import com.solviren.master.IAdbExtCallback;

import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdbExtensionStandIn extends AdbExtensionStub {
    final Map<String, IAdbExtCallback> callbacks = new ConcurrentHashMap<>();

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public void sendIntent(Intent intent) {
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
    }

    @Override
    public void setCallback(IAdbExtCallback callback, String packageName) {
        callbacks.put(packageName, callback);
    }

    public IAdbExtCallback getCallback(String packageName) {
        return callbacks.get(packageName);
    }
}
