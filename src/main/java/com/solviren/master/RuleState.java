package com.solviren.master;

import android.os.RemoteException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RuleState {
    private static Map rules = new ConcurrentHashMap();
    private static volatile boolean enabled = true;
    private static volatile boolean flag = false;

    public static void setRules(Map map) {
        rules = map;
    }

    public static Map getRules() {
        return rules;
    }

    public static void notifyStatus(String str, int i) {
        int state;
        RemoteSwitchCallback remoteSwitchCallback = CallbackRegistry.get(str);
        if (remoteSwitchCallback != null) {
            if (i == 3 || i == 1) {
                state = 1;
            } else if (i == 2 || i == 0) {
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
        rules.put(str, Integer.valueOf(i));
    }

    public static int getStatus(String str) {
        if (rules.containsKey(str)) {
            return ((Integer) rules.get(str)).intValue();
        }
        return 0;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean z) {
        enabled = z;
    }

    public static void setFlag(boolean z) {
        flag = z;
    }

    public static boolean isFlag() {
        return flag;
    }
}
