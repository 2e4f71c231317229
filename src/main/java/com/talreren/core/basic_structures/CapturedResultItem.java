/*
 * Wraps a native result item in a Java proxy that forwards every getter to a native method taking
 * the proxy's long handle. The proxy retains the native object when it is built and releases it
 * when it is finalized. A static cache hands back the one live proxy for each handle. Subclasses
 * provide the proxy by overriding getCppProxy, which the base constructor calls.
 */
package com.talreren.core.basic_structures;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.WeakHashMap;

public abstract class CapturedResultItem
{
    protected CppProxy cppInstance;

    protected CapturedResultItem(final long n) {
        this.cppInstance = this.getCppProxy(n);
    }

    private long getInstance() {
        return this.cppInstance.mInstance;
    }

    /**
     * Runs from the base constructor, before subclass field initializers run; the base version
     * returns null, so the getters here need a subclass override that returns a proxy.
     */
    protected CppProxy getCppProxy(final long n) {
        return null;
    }

    public CapturedResultItem getReferenceItem() {
        return this.cppInstance.getReferenceItem();
    }

    public String getTargetROIDefName() {
        return this.cppInstance.getTargetROIDefName();
    }

    public String getTaskName() {
        return this.cppInstance.getTaskName();
    }

    public int getType() {
        return this.cppInstance.getType();
    }

    public static class CppProxy
    {
        /**
         * Weak keys plus WeakReference values let an entry vanish once its proxy is collected; a
         * strong value would keep the proxy alive, and through mKey its key too.
         */
        protected static final WeakHashMap<Long, WeakReference<CppProxy>> cppProxyMap;
        public final long mInstance;
        /** Map key held strongly by the proxy so its cache entry lives as long as the proxy does. */
        private final Long mKey;

        static {
            cppProxyMap = new WeakHashMap<Long, WeakReference<CppProxy>>();
        }

        protected CppProxy(final long mInstance) {
            this.mInstance = mInstance;
            this.mKey = Long.valueOf(mInstance);
            this.nativeRetain(mInstance);
        }

        private CapturedResultItem getReferenceItem() {
            return this.nativeGetReferenceItem(this.mInstance);
        }

        /**
         * Returns the cached proxy for n while it is still reachable, whatever class built it.
         * Otherwise it creates a proxy by reflection through a (long) constructor, and returns
         * null if that fails. The lock makes lookup and insert one atomic step.
         */
        protected static CppProxy getInstance(final long n, final Class<? extends CppProxy> clazz) {
            final WeakHashMap<Long, WeakReference<CppProxy>> cppProxyMap = CppProxy.cppProxyMap;
            synchronized (cppProxyMap) {
                final WeakReference<CppProxy> weakReference = cppProxyMap.get(n);
                CppProxy cppProxy2;
                if (weakReference == null || (cppProxy2 = weakReference.get()) == null) {
                    cppProxy2 = null;
                    try {
                        final Constructor<? extends CppProxy> declaredConstructor = clazz.getDeclaredConstructor(Long.TYPE);
                        declaredConstructor.setAccessible(true);
                        cppProxy2 = declaredConstructor.newInstance(n);
                    }
                    catch (IllegalAccessException | InstantiationException | InvocationTargetException | NoSuchMethodException ex) {
                        ex.printStackTrace();
                    }
                    // Removes first because WeakHashMap.put on an equal key keeps the old key
                    // object; the entry has to be keyed by the proxy's own mKey so it lasts as
                    // long as the proxy.
                    CppProxy.cppProxyMap.remove(n);
                    CppProxy.cppProxyMap.put(cppProxy2 != null ? cppProxy2.mKey : Long.valueOf(n), new WeakReference<CppProxy>(cppProxy2));
                }
                return cppProxy2;
            }
        }

        private String getTargetROIDefName() {
            return this.nativeGetTargetROIDefName(this.mInstance);
        }

        private String getTaskName() {
            return this.nativeGetTaskName(this.mInstance);
        }

        private int getType() {
            return this.nativeGetType(this.mInstance);
        }

        private native CapturedResultItem nativeGetReferenceItem(final long p0);

        private native String nativeGetTargetROIDefName(final long p0);

        private native String nativeGetTaskName(final long p0);

        private native int nativeGetType(final long p0);

        private native void nativeRelease(final long p0);

        private native void nativeRetain(final long p0);

        /**
         * Releases what the constructor retained, and only when the collector finalizes the proxy.
         */
        @Override
        protected void finalize() throws Throwable {
            super.finalize();
            this.nativeRelease(this.mInstance);
        }
    }
}
