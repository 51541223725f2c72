/*
 * Shared static state, plus helpers that register and look up system service binders by calling
 * the hidden android.os.ServiceManager through Reflect.
 */
package com.solviren.master;

import android.os.IBinder;

public class ServiceHelper {
    public static KmCallback logService = null;
    public static String pkgName = null;
    public static String serviceName = null;

    public static void addService(String str, IBinder iBinder) {
        Reflect.invokeStatic("android.os.ServiceManager", "addService", new Class[]{String.class, IBinder.class}, null, new Object[]{str, iBinder});
    }

    public static IBinder getService(String str) {
        Object invokeStatic = Reflect.invokeStatic("android.os.ServiceManager", "getService", new Class[]{String.class}, null, new Object[]{str});
        // A reflection failure makes Reflect return null, so it reads the same here as a service
        // that is not registered.
        if (invokeStatic == null || !(invokeStatic instanceof IBinder)) {
            return null;
        }
        return (IBinder) invokeStatic;
    }
}
