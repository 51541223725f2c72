/*
 * Calls static methods, given by class name and method name, through reflection, caching the
 * loaded classes and the methods it finds. invokeStatic loads the class through loadClass, and
 * invokeMethod asks findMethod for the declared method. findMethod makes that method accessible
 * and caches it under a key built from the method name and its parameter types. Each step prints
 * and swallows any error, so a missing class, a missing method or a target that throws all yield
 * null. Both caches are plain HashMaps with no locking.
 */
package com.solviren.master;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.HashMap;

public final class Reflect {
    private static HashMap classCache = new HashMap();
    private static HashMap methodCache = new HashMap();

    private static Class loadClass(Context context, String str) {
        Class cls;
        try {
            Class cls2 = (Class) classCache.get(str);
            if (cls2 == null) {
                // Class.forName throws ClassNotFoundException for an unknown name; the catch turns
                // that into null.
                cls = Class.forName(str);
            } else {
                cls = cls2;
            }
            if (cls == null) {
                return null;
            }
            classCache.put(str, cls);
            return cls;
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }

    private static Method findMethod(Class cls, String str, Class[] clsArr) {
        try {
            if (cls != null && !TextUtils.isEmpty(str)) {
                // The cache key is the method name followed by "+" and each parameter class name;
                // for example, getService with (String) gives getService+java.lang.String, so
                // overloads get separate entries.
                StringBuffer stringBuffer = new StringBuffer(str);
                if (clsArr != null) {
                    for (int i = 0; i < clsArr.length; i++) {
                        Class cls2 = clsArr[i];
                        stringBuffer.append("+");
                        stringBuffer.append(cls2.getName());
                    }
                }
                String stringBuffer2 = stringBuffer.toString();
                HashMap hashMap = (HashMap) methodCache.get(cls);
                if (hashMap == null) {
                    hashMap = new HashMap();
                    methodCache.put(cls, hashMap);
                }
                Method method = (Method) hashMap.get(stringBuffer2);
                if (method == null) {
                    // getDeclaredMethod finds only methods declared on this class, not inherited
                    // ones, and it throws NoSuchMethodException when the method is absent, which
                    // the catch turns into null.
                    method = cls.getDeclaredMethod(str, clsArr);
                }
                if (method == null) {
                    return null;
                }
                // setAccessible lets non-public methods be called; it runs again on every cache
                // hit.
                method.setAccessible(true);
                hashMap.put(stringBuffer2, method);
                return method;
            }
            return null;
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }

    public static Object invokeStatic(String str, String str2, Class[] clsArr, Object obj, Object[] objArr) {
        Object obj2 = null;
        try {
            // Null is passed as the receiver, so only static methods can be called this way.
            obj2 = invokeMethod(loadClass(null, str), str2, clsArr, null, objArr);
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return obj2;
    }

    private static Object invokeMethod(Class cls, String str, Class[] clsArr, Object obj, Object[] objArr) {
        Object obj2 = null;
        try {
            Method findMethod = findMethod(cls, str, clsArr);
            if (findMethod != null) {
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException, which is caught below, so the result stays null.
                obj2 = findMethod.invoke(obj, objArr);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return obj2;
    }
}
