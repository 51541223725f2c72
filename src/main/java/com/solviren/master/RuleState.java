/*
 * Static state shared by the Binder services: a map from package name to an integer state, a
 * global enabled switch and a log switch. notifyStatus stores a new state, and before that tells
 * any switch callback registered under the package name whether the package is now on or off.
 */
package com.solviren.master;

import android.os.RemoteException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RuleState {
    private static Map packageStates = new ConcurrentHashMap();
    private static volatile boolean enabled = true;
    private static volatile boolean logEnabled = false;

    public static void setPackageStates(Map map) {
        // Adopts the given map as the state map; getStatus assumes that its values are Integers.
        packageStates = map;
    }

    public static Map getPackageStates() {
        return packageStates;
    }

    public static void notifyStatus(String packageName, int packageState) {
        int state;
        RemoteSwitchCallback remoteSwitchCallback = CallbackRegistry.get(packageName);
        if (remoteSwitchCallback != null) {
            // States 1 and 3 are reported to the callback as 1, and states 0 and 2 as 0; any other
            // value notifies nothing but is still stored.
            if (packageState == 3 || packageState == 1) {
                state = 1;
            } else if (packageState == 2 || packageState == 0) {
                state = 0;
            } else {
                state = -1;
            }
            if (state != -1) {
                try {
                    remoteSwitchCallback.onSwitchChanged(state);
                } catch (RemoteException unused) {
                }
            }
        }
        packageStates.put(packageName, Integer.valueOf(packageState));
    }

    public static int getStatus(String str) {
        if (packageStates.containsKey(str)) {
            return ((Integer) packageStates.get(str)).intValue();
        }
        // A package with no entry reads as 0.
        return 0;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean z) {
        enabled = z;
    }

    public static void setLogEnabled(boolean z) {
        logEnabled = z;
    }

    public static boolean isLogEnabled() {
        return logEnabled;
    }
}
