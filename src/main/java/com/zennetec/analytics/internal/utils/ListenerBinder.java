/*
 * Wraps an object and uses reflection to install a dynamic proxy as a listener on it. The proxy
 * implements an interface resolved by name, and its calls go through TaskProxyHandler together
 * with a SafeTaskCallback for the given action. Before installing, attachListener rejects the
 * interface, with a logged error, if any declared method returns something other than void or the
 * single allowed boolean method. getView reflectively calls a no-argument method on the wrapped
 * object and returns null if the call or the cast fails.
 */
package com.zennetec.analytics.internal.utils;

import com.zennetec.analytics.constants.Constants;
import android.view.View;


import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class ListenerBinder {

    private final Object targetObject;

    public ListenerBinder(Object source) {
        targetObject = source;
    }

    /**
     * Every failure, including the interface class not being found, is logged and leaves no
     * listener installed.
     */
    public void attachListener(Action action) {
        try {
            SafeTaskCallback callback = new com.zennetec.analytics.internal.utils.SafeTaskCallback(ListenerBinder.this, action);

            String typeText = Constants.decodeString("");
            Class<?> typeClass = Class.forName(typeText);

            Class<?>[] ifaces = new Class[]{typeClass};

            // The proxied interface may only declare void methods and one known boolean method.
            for (Method m : typeClass.getDeclaredMethods()) {
                boolean ok = false;

                if (m.getReturnType() == void.class) ok = true;

                if (m.getReturnType() == boolean.class && m.getName().equals(CollectionUtils2.decode(""))) ok = true;

                if (!ok) {
                    AnalyticsLogger.logError(
                            new RuntimeException(),
                            Constants.decodeString(""));
                    return;
                }
            }

            ReflectionUtils.invokeReflectively(
                    targetObject,
                    CollectionUtils2.decode(""),
                    ifaces,
                    Proxy.newProxyInstance(
                            ClassLoader.getSystemClassLoader(),
                            ifaces,
                            new TaskProxyHandler(ListenerBinder.this, callback)));
        } catch (Exception ex) {
            Logger.info(Constants.decodeString(""), ex.toString());
        }
    }

    public View getView() {
        try {
            return (View) ReflectionUtils.invokeNoArgs(targetObject, CollectionUtils2.decode(""));
        } catch (Exception e) {
            return null;
        }
    }
}
