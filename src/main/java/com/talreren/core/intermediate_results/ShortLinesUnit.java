package com.talreren.core.intermediate_results;

import android.graphics.Matrix;

import com.talreren.core.basic_structures.LineSegment;

/**
 * <p>The <code>ShortLinesUnit</code> class is derived from the <code>IntermediateResultUnit</code> class.
 * It is an intermediate result unit that stores a series of short lines.</p>
 */
public class ShortLinesUnit extends IntermediateResultUnit {
    /**
     * Only the native side creates this unit; the handle goes to the base class for proxy lookup.
     */
    private ShortLinesUnit(long instance) {
        super(instance);
    }

    /**
     * Adds a new <code>LineSegment</code> object to the short lines series.
     * @param shortLine The <code>LineSegment</code> object to be added.
     * @param sourceTransformation The transformation matrix that can transform the coordinates of the specific element in the original image to the coordinates in the short lines. A null matrix is treated as the identity.
     * @return The result code of the native call.
     */
    public int addShortLine(LineSegment shortLine, Matrix sourceTransformation) {
        // The cast holds because getCppProxy always returns this class's own CppProxy type.
        CppProxy cppProxy = (CppProxy) this.cppInstance;
        // Matrix.getValues writes a row-major 3x3, so native code always gets nine floats.
        float[] transform = new float[9];
        (sourceTransformation == null ? new Matrix() : sourceTransformation).getValues(transform);
        return CppProxy.addShortLine2(cppProxy, cppProxy.mInstance, shortLine, transform);
    }

    /**
     * Gets the number of short lines in the series.
     * @return The number of short lines in the series.
     */
    public int getCount() {
        CppProxy cppProxy = (CppProxy) this.cppInstance;
        return CppProxy.getCount3(cppProxy, cppProxy.mInstance);
    }

    /**
     * Returns the short line packaged as a <code>LineSegment</code> object based on the specified index.
     * @param index The index of the short line in the short lines series.
     * @return The <code>LineSegment</code> object.
     */
    public LineSegment getShortLine(int index) {
        // The index is not checked here; the result for an out-of-range index is up to native
        // code.
        CppProxy cppProxy = (CppProxy) this.cppInstance;
        return CppProxy.getShortLine2(cppProxy, cppProxy.mInstance, index);
    }

    /**
     * Returns all short lines in this series.
     * @return The <code>LineSegment</code> array.
     */
    public LineSegment[] getShortLines() {
        CppProxy cppProxy = (CppProxy) this.cppInstance;
        // The array is built on each call and does not reflect later changes made through this
        // unit.
        return CppProxy.getShortLines2(cppProxy, cppProxy.mInstance);
    }

    /**
     * Removes all short lines from the series.
     */
    public void removeAllShortLines() {
        CppProxy cppProxy = (CppProxy) this.cppInstance;
        CppProxy.removeAllShortLines2(cppProxy, cppProxy.mInstance);
    }

    /**
     * Removes a short line from the series.
     * @param index The index of the short line.
     * @return The result code of the native call.
     */
    public int removeShortLine(int index) {
        CppProxy cppProxy = (CppProxy) this.cppInstance;
        // Later indexes may shift after a removal, so loops that remove by index should run from
        // the end.
        return CppProxy.removeShortLine2(cppProxy, cppProxy.mInstance, index);
    }

    /**
     * Sets the <code>LineSegment</code> object to the short lines series.
     * @param index The index of the short lines series.
     * @param shortLine The <code>LineSegment</code> object to be set.
     * @param sourceTransformation The transformation matrix that can transform the coordinates of the specific element in the original image to the coordinates in the short lines. A null matrix is treated as the identity.
     * @return The result code of the native call.
     */
    public int setShortLine(int index, LineSegment shortLine, Matrix sourceTransformation) {
        CppProxy cppProxy = (CppProxy) this.cppInstance;
        // The same nine-float flattening as in addShortLine, with null mapped to an identity
        // Matrix.
        float[] transform = new float[9];
        (sourceTransformation == null ? new Matrix() : sourceTransformation).getValues(transform);
        return CppProxy.setShortLine2(cppProxy, cppProxy.mInstance, index, shortLine, transform);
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

        static int addShortLine2(CppProxy cppProxy, long instance, LineSegment shortLine, float[] transform) {
            return cppProxy.nativeAddShortLine(instance, shortLine, transform);
        }

        /**
         * The bridges take the proxy and its handle apart; callers always pass that proxy's own
         * mInstance.
         */
        static int getCount3(CppProxy cppProxy, long instance) {
            return cppProxy.nativeGetCount(instance);
        }

        static LineSegment getShortLine2(CppProxy cppProxy, long instance, int index) {
            return cppProxy.nativeGetShortLine(instance, index);
        }

        static LineSegment[] getShortLines2(CppProxy cppProxy, long instance) {
            return cppProxy.nativeGetShortLines(instance);
        }

        static void removeAllShortLines2(CppProxy cppProxy, long instance) {
            cppProxy.nativeRemoveAllShortLines(instance);
        }

        static int removeShortLine2(CppProxy cppProxy, long instance, int index) {
            return cppProxy.nativeRemoveShortLine(instance, index);
        }

        static int setShortLine2(CppProxy cppProxy, long instance, int index, LineSegment shortLine, float[] transform) {
            return cppProxy.nativeSetShortLine(instance, index, shortLine, transform);
        }

        private native int nativeAddShortLine(long mInstance, LineSegment shortLine, float[] transform);
        private native int nativeGetCount(long mInstance);
        private native LineSegment nativeGetShortLine(long mInstance, int index);
        private native LineSegment[] nativeGetShortLines(long mInstance);
        private native void nativeRemoveAllShortLines(long mInstance);
        private native int nativeRemoveShortLine(long mInstance, int index);
        private native int nativeSetShortLine(long mInstance, int index, LineSegment shortLine, float[] transform);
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
