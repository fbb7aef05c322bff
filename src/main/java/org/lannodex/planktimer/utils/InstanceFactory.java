/*
 * Builds a dynamic proxy for an interface. It answers equals by identity, hashCode by identity
 * hash and toString as "No <Interface>", and it logs every other call at debug level under the
 * given tag.
 */
package org.lannodex.planktimer.utils;

import android.util.Log;

import java.lang.reflect.Proxy;

/** Makes a stand-in instance of a listener interface whose calls are only logged under the tag. */
public final class InstanceFactory {
    private InstanceFactory() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T create(Class<T> type, String tag) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "toString":
                    return "No " + type.getSimpleName();
                default:
                    Log.d(tag, "No " + type.getSimpleName() + " set, " + method.getName() + " ignored");
                    // Every other method returns null, so calling a method whose return type is
                    // primitive makes the proxy throw a NullPointerException.
                    return null;
            }
        });
    }
}
