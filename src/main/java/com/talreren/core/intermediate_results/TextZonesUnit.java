package com.talreren.core.intermediate_results;

import android.graphics.Matrix;

/**
 * The <code>TextZonesUnit</code> class is derived from the <code>IntermediateResultUnit</code> class.
 * It is an intermediate result unit that stores a collection of TextZone objects.
 */
public class TextZonesUnit extends IntermediateResultUnit {
    /**
     * Only the native side creates this unit; the handle goes to the base class for proxy lookup.
     */
    private TextZonesUnit(long instance) {
        super(instance);
    }

    /**
     * Adds a new <code>TextZone</code> object to the collection of TextZone objects.
     * @param textZone A <code>TextZone</code> object.
     * @param sourceTransformation The transformation matrix that can transform the coordinates of the specific element in the original image to the coordinates in the text zone. A null matrix is treated as the identity.
     * @return The result code of the native call.
     */
    public int addTextZone(TextZone textZone, Matrix sourceTransformation) {
        // The cast holds because getCppProxy always returns this class's own CppProxy type.
        CppProxy cppProxy = (CppProxy) this.cppInstance;
        // Matrix.getValues writes a row-major 3x3, so native code always gets nine floats.
        float[] transform = new float[9];
        (sourceTransformation == null ? new Matrix() : sourceTransformation).getValues(transform);
        return CppProxy.addTextZone2(cppProxy, cppProxy.mInstance, textZone, transform);
    }

    /**
     * Gets the number of text zones in the series.
     * @return The number of text zones in the series.
     */
    public int getCount() {
        CppProxy cppProxy = (CppProxy) this.cppInstance;
        return CppProxy.getCount4(cppProxy, cppProxy.mInstance);
    }

    /**
     * Returns the text zone packaged as a <code>TextZone</code> object based on the specified index.
     * @param index The index of the text zone in the text zones series.
     * @return The <code>TextZone</code> object.
     */
    public TextZone getTextZone(int index) {
        // The index is not checked here; the result for an out-of-range index is up to native
        // code.
        CppProxy cppProxy = (CppProxy) this.cppInstance;
        return CppProxy.getTextZone2(cppProxy, cppProxy.mInstance, index);
    }

    /**
     * Returns all text zones in this series.
     * @return The <code>TextZone</code> array.
     */
    public TextZone[] getTextZones() {
        CppProxy cppProxy = (CppProxy) this.cppInstance;
        // The array is built on each call and does not reflect later changes made through this
        // unit.
        return CppProxy.getTextZones2(cppProxy, cppProxy.mInstance);
    }

    /**
     * Removes all TextZone objects from collection.
     */
    public void removeAllTextZones() {
        CppProxy cppProxy = (CppProxy) this.cppInstance;
        CppProxy.removeAllTextZones2(cppProxy, cppProxy.mInstance);
    }

    /**
     * Removes the TextZone object with specified index from the collection.
     * @param index The index of the TextZone object to be removed.
     * @return The result code of the native call.
     */
    public int removeTextZone(int index) {
        CppProxy cppProxy = (CppProxy) this.cppInstance;
        // Later indexes may shift after a removal, so loops that remove by index should run from
        // the end.
        return CppProxy.removeTextZone2(cppProxy, cppProxy.mInstance, index);
    }

    /**
     * Sets the <code>TextZone</code> object to the text zone series.
     * @param index The index of the text zones series.
     * @param textZone The <code>TextZone</code> object to be set.
     * @param sourceTransformation The transformation matrix that can transform the coordinates of the specific element in the original image to the coordinates in the text zone. A null matrix is treated as the identity.
     * @return The result code of the native call.
     */
    public int setTextZone(int index, TextZone textZone, Matrix sourceTransformation) {
        CppProxy cppProxy = (CppProxy) this.cppInstance;
        // The same nine-float flattening as in addTextZone, with null mapped to an identity
        // Matrix.
        float[] transform = new float[9];
        (sourceTransformation == null ? new Matrix() : sourceTransformation).getValues(transform);
        return CppProxy.setTextZone2(cppProxy, cppProxy.mInstance, index, textZone, transform);
    }

    public static class CppProxy extends IntermediateResultUnit.CppProxy {
        /**
         * A blank final set in the static block, so reading it forces this proxy class to
         * initialize.
         */
        public static final int DEFAULT_VALUE;

        static {
            DEFAULT_VALUE = 0;
        }

        protected CppProxy(long mInstance) {
            super(mInstance);
        }

        static int addTextZone2(CppProxy cppProxy, long instance, TextZone textZone, float[] transform) {
            return cppProxy.nativeAddTextZone(instance, textZone, transform);
        }

        static int getCount4(CppProxy cppProxy, long instance) {
            return cppProxy.nativeGetCount(instance);
        }

        static TextZone getTextZone2(CppProxy cppProxy, long instance, int index) {
            return cppProxy.nativeGetTextZone(instance, index);
        }

        static TextZone[] getTextZones2(CppProxy cppProxy, long instance) {
            return cppProxy.nativeGetTextZones(instance);
        }

        static void removeAllTextZones2(CppProxy cppProxy, long instance) {
            cppProxy.nativeRemoveAllTextZones(instance);
        }

        static int removeTextZone2(CppProxy cppProxy, long instance, int index) {
            return cppProxy.nativeRemoveTextZone(instance, index);
        }

        static int setTextZone2(CppProxy cppProxy, long instance, int index, TextZone textZone, float[] transform) {
            return cppProxy.nativeSetTextZone(instance, index, textZone, transform);
        }

        private native int nativeAddTextZone(long mInstance, TextZone textZone, float[] transform);
        private native int nativeGetCount(long mInstance);
        private native TextZone nativeGetTextZone(long mInstance, int index);
        private native TextZone[] nativeGetTextZones(long mInstance);
        private native void nativeRemoveAllTextZones(long mInstance);
        private native int nativeRemoveTextZone(long mInstance, int index);
        private native int nativeSetTextZone(long mInstance, int index, TextZone textZone, float[] transform);
    }

    /**
     * Called from the base constructor before this class's fields are set, so it must not use
     * them.
     */
    @Override
    protected CppProxy getCppProxy(long nativeInstance) {
        // Reading the field makes sure the proxy class is initialized.
        int defaultValue = CppProxy.DEFAULT_VALUE;
        // Requests this class's own proxy type so the casts in the methods above hold.
        return (CppProxy) IntermediateResultUnit.CppProxy.getInstance(nativeInstance, CppProxy.class);
    }
}
