package com.talreren.core.intermediate_results;

import com.talreren.core.basic_structures.ImageData;
import com.talreren.core.basic_structures.Quadrilateral;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.WeakHashMap;

/**
 * <p>The <code>RegionObjectElement</code> class is an abstract class that stores a region object element.</p>
 */
public abstract class RegionObjectElement {
    /**
     * Set once in the constructor and may be shared with other wrappers of the same native handle
     * through the proxy cache.
     */
    protected CppProxy cppInstance;
    private long getInstance() {
        return cppInstance.mInstance;
    }

    /**
     * getCppProxy is overridable and is called from this constructor, so subclasses get it before
     * their own fields exist.
     */
    protected RegionObjectElement(long nativeInstance) {
        this.cppInstance = getCppProxy(nativeInstance);
    }

    /**
     * The base version returns null, so a subclass that does not override it ends up with a null
     * cppInstance and a NullPointerException on first use.
     */
    protected CppProxy getCppProxy(long nativeInstance) {
        return null;
    }

    /**
     * Returns the <code>ImageData</code> object that stores the cropped child image in this  <code>RegionObjectElement</code>.
     * @return The <code>ImageData</code> object that stores the cropped child image.
     */
    public ImageData getImageData() {
        return CppProxy.fetchImageData(this.cppInstance);
    }

    /**
     * Returns a <code>Quadrilateral</code> object that defines the specific region in the final image.
     * @return The <code>Quadrilateral</code> object that defines the specific region.
     */
    public Quadrilateral getLocation() {
        return CppProxy.fetchLocation(this.cppInstance);
    }

    /**
     * Returns the parent <code>RegionObjectElement</code> of this <code>RegionObjectElement</code>.
     * @return The parent <code>RegionObjectElement</code> object.
     */
    public RegionObjectElement getReferencedElement() {
        return CppProxy.fetchReferencedElement(this.cppInstance);
    }

    /**
     * Gets the element type of this <code>RegionObjectElement</code>.
     * @return The element type of this <code>RegionObjectElement</code>.
     */
    public int getType() {
        return CppProxy.fetchType(this.cppInstance);
    }

    public static class CppProxy {
        public final long mInstance;
        /** Map key held strongly by the proxy so its cache entry lives as long as the proxy does. */
        private final Long mKey;

        /**
         * Each proxy retains its native object once here and releases it once in finalize, so the
         * two calls stay paired.
         */
        protected CppProxy(long mInstance) {
            this.mInstance = mInstance;
            this.mKey = Long.valueOf(mInstance);
            this.nativeRetain(this.mInstance);
        }

        static ImageData fetchImageData(CppProxy cppProxy) {
            return cppProxy.getImageData();
        }

        static Quadrilateral fetchLocation(CppProxy cppProxy) {
            return cppProxy.getLocation();
        }

        static RegionObjectElement fetchReferencedElement(CppProxy cppProxy) {
            return cppProxy.getReferencedElement();
        }

        static int fetchType(CppProxy cppProxy) {
            return cppProxy.getType();
        }

        private ImageData getImageData() {
            return this.nativeGetImageData(this.mInstance);
        }

        private Quadrilateral getLocation() {
            return this.nativeGetLocation(this.mInstance);
        }

        private RegionObjectElement getReferencedElement() {
            return this.nativeGetReferencedElement(this.mInstance);
        }

        private int getType() {
            return this.nativeGetType(this.mInstance);
        }

        /**
         * Release runs only when the garbage collector finalizes the proxy, so the native object
         * lives as long as any wrapper still holds it.
         */
        @Override
        protected void finalize() throws Throwable {
            super.finalize();
            this.nativeRelease(this.mInstance);
        }

        private native ImageData nativeGetImageData(long nativeInstance);
        private native Quadrilateral nativeGetLocation(long nativeInstance);
        private native RegionObjectElement nativeGetReferencedElement(long nativeInstance);
        private native int nativeGetType(long nativeInstance);
        private native void nativeRelease(long nativeInstance);
        private native void nativeRetain(long nativeInstance);

        /**
         * The weak values let proxies be collected; the map only reuses a proxy while it is still
         * reachable elsewhere.
         */
        protected static final WeakHashMap<Long, WeakReference<CppProxy>> cppProxyMap = new WeakHashMap<>();

        protected static CppProxy getInstance(long nativeInstance, Class<? extends CppProxy> clazz) {
            // Lookup and insertion happen under one lock so two threads cannot create two proxies,
            // and thus two retains, for one handle.
            synchronized (cppProxyMap) {
                CppProxy cppProxy = null;
                WeakReference<CppProxy> temp = cppProxyMap.get(nativeInstance);
                // A cleared reference counts as a miss and a new proxy is created and retained.
                if (temp != null) cppProxy = temp.get();
                if (cppProxy == null) {
                    try {
                        Constructor<? extends CppProxy> constructor = clazz.getDeclaredConstructor(long.class);
                        constructor.setAccessible(true);
                        // Reflection is used because subclass constructors are protected and the
                        // target type is only known at run time.
                        cppProxy = constructor.newInstance(nativeInstance);
                    } catch (IllegalAccessException | InstantiationException | InvocationTargetException | NoSuchMethodException e) {
                        e.printStackTrace();
                    }
                    // On a reflection failure a null is cached and returned, so the caller gets a
                    // null proxy.
                    cppProxyMap.remove(nativeInstance);
                    cppProxyMap.put(cppProxy != null ? cppProxy.mKey : Long.valueOf(nativeInstance), new WeakReference<>(cppProxy));
                }
                return cppProxy;
            }
        }
    }
}
