package com.talreren.core.intermediate_results;

import android.graphics.Matrix;

/**
 * <p>The <code>PredetectedRegionsUnit</code> class is derived from the <code>IntermediateResultUnit</code> class.
 * It is an intermediate result unit that stores a series of Predetected Regions.</p>
 */
public class PredetectedRegionsUnit extends IntermediateResultUnit {
    /**
     * Only the native side creates these units; the handle is passed up so the base class can look
     * up or create the shared proxy for it.
     */
    private PredetectedRegionsUnit(long nativeInstance) {
        super(nativeInstance);
    }

    /**
     * Adds a new <code>PredetectedRegionElement</code> object to the Predetected Regions series.
     * @param predetectedRegionElement The <code>PredetectedRegionElement</code> object to be added.
     * @param sourceTransformation The transformation matrix that can transform the coordinates of the specific element in the original image to the coordinates in the Predetected Regions. A null matrix is treated as the identity.
     * @return The result code of the native call.
     */
    public int addPredetectedRegion(PredetectedRegionElement predetectedRegionElement, Matrix sourceTransformation) {
        // The cast holds because getCppProxy below always asks for this class's own CppProxy type.
        CppProxy cppProxy = (CppProxy) this.cppInstance;
        // Matrix.getValues fills a row-major 3x3 array, so the native side always receives exactly
        // nine floats.
        float[] transform = new float[9];
        (sourceTransformation == null ? new Matrix() : sourceTransformation).getValues(transform);
        // The element and the flattened matrix are handed to native code together; any failure
        // comes back only as the result code.
        return CppProxy.addPredetectedRegion2(cppProxy, cppProxy.mInstance, predetectedRegionElement, transform);
    }

    /**
     * Gets the number of Predetected Regions in the series.
     * @return The number of Predetected Regions in the series.
     */
    public int getCount() {
        CppProxy cppProxy = (CppProxy) this.cppInstance;
        return CppProxy.getCount2(cppProxy, cppProxy.mInstance);
    }

    /**
     * Returns the Predetected Region packaged as a <code>PredetectedRegionElement</code> object based on the specified index.
     * @param index The index of the Predetected Region in the Predetected Regions series.
     * @return The <code>PredetectedRegionElement</code> object.
     */
    public PredetectedRegionElement getPredetectedRegion(int index) {
        // The index is not checked here, so range handling and the result for a bad index are left
        // to native code.
        CppProxy cppProxy = (CppProxy) this.cppInstance;
        return CppProxy.getPredetectedRegion2(cppProxy, cppProxy.mInstance, index);
    }

    /**
     * Returns all Predetected Regions in this series.
     * @return The <code>PredetectedRegionElement</code> array.
     */
    public PredetectedRegionElement[] getPredetectedRegions() {
        // The array is built on the native side on each call, so changes made through this unit
        // after the call do not show in it.
        CppProxy cppProxy = (CppProxy) this.cppInstance;
        return CppProxy.getPredetectedRegions2(cppProxy, cppProxy.mInstance);
    }

    /**
     * Removes all Predetected Regions from the series.
     */
    public void removeAllPredetectedRegions() {
        CppProxy cppProxy = (CppProxy) this.cppInstance;
        CppProxy.removeAllPredetectedRegions2(cppProxy, cppProxy.mInstance);
    }

    /**
     * Removes a PredetectedRegion from the collection.
     * @param index The index of the Predetected Regions series.
     * @return The result code of the native call.
     */
    public int removePredetectedRegion(int index) {
        // Indexes past the removed one may shift; loops that remove by index should run from the
        // end.
        CppProxy cppProxy = (CppProxy) this.cppInstance;
        return CppProxy.removePredetectedRegion2(cppProxy, cppProxy.mInstance, index);
    }

    /**
     * Sets the <code>PredetectedRegionElement</code> object to the Predetected Regions series.
     * @param index The index of the Predetected Regions series.
     * @param predetectedRegionElement The <code>PredetectedRegionElement</code> object to be set.
     * @param sourceTransformation The transformation matrix that can transform the coordinates of the specific element in the original image to the coordinates in the Predetected Regions. A null matrix is treated as the identity.
     * @return The result code of the native call.
     */
    public int setPredetectedRegion(int index, PredetectedRegionElement predetectedRegionElement, Matrix sourceTransformation) {
        // The same nine-float flattening as in addPredetectedRegion, with null mapped to an
        // identity Matrix.
        CppProxy cppProxy = (CppProxy) this.cppInstance;
        float[] transform = new float[9];
        (sourceTransformation == null ? new Matrix() : sourceTransformation).getValues(transform);
        return CppProxy.setPredetectedRegion2(cppProxy, cppProxy.mInstance, index, predetectedRegionElement, transform);
    }

    /**
     * A proxy holding the native handle, with one static bridge per public method of the unit.
     */
    public static class CppProxy extends IntermediateResultUnit.CppProxy {
        /**
         * The constant is a blank final set in the static block, so reading it is not folded into
         * the caller and the class really gets initialized.
         */
        public static final int DEFAULT_VALUE;

        static {
            DEFAULT_VALUE = 0;
        }

        protected CppProxy(long mInstance) {
            super(mInstance);
        }

        /**
         * Static bridges take the proxy and its handle apart, so callers always pass
         * cppProxy.mInstance of that same proxy.
         */
        static int addPredetectedRegion2(CppProxy cppProxy, long instance, PredetectedRegionElement predetectedRegionElement, float[] transform) {
            return cppProxy.nativeAddPredetectedRegion(instance, predetectedRegionElement, transform);
        }

        static int getCount2(CppProxy cppProxy, long mInstance) {
            return cppProxy.nativeGetCount(mInstance);
        }

        static PredetectedRegionElement getPredetectedRegion2(CppProxy cppProxy, long instance, int index) {
            return cppProxy.nativeGetPredetectedRegion(instance, index);
        }

        static PredetectedRegionElement[] getPredetectedRegions2(CppProxy cppProxy, long mInstance) {
            return cppProxy.nativeGetPredetectedRegions(mInstance);
        }

        static void removeAllPredetectedRegions2(CppProxy cppProxy, long instance) {
            cppProxy.nativeRemoveAllPredetectedRegions(instance);
        }

        static int removePredetectedRegion2(CppProxy cppProxy, long instance, int index) {
            return cppProxy.nativeRemovePredetectedRegion(instance, index);
        }

        static int setPredetectedRegion2(CppProxy cppProxy, long instance, int index, PredetectedRegionElement predetectedRegionElement, float[] transform) {
            return cppProxy.nativeSetPredetectedRegion(instance, index, predetectedRegionElement, transform);
        }

        private native int nativeAddPredetectedRegion(long nativeInstance, PredetectedRegionElement predetectedRegionElement, float[] transform);
        private native int nativeGetCount(long nativeInstance);
        private native PredetectedRegionElement nativeGetPredetectedRegion(long nativeInstance, int index);
        private native PredetectedRegionElement[] nativeGetPredetectedRegions(long nativeInstance);
        private native void nativeRemoveAllPredetectedRegions(long nativeInstance);
        private native int nativeRemovePredetectedRegion(long nativeInstance, int index);
        private native int nativeSetPredetectedRegion(long nativeInstance, int index, PredetectedRegionElement predetectedRegionElement, float[] transform);
    }

    /**
     * The constructor of the base class calls this, so it runs before the fields of this class are
     * set and must not rely on them.
     */
    @Override
    protected CppProxy getCppProxy(long nativeInstance) {
        // Reading the field makes sure the proxy class is initialized.
        int defaultValue = CppProxy.DEFAULT_VALUE;
        // Asks for this class's own proxy type so that the casts in the methods above hold.
        return (CppProxy) IntermediateResultUnit.CppProxy.getInstance(nativeInstance, CppProxy.class);
    }
}
