package com.talreren.ddn;

import android.graphics.Matrix;

import com.talreren.core.basic_structures.CapturedResultItem;
import com.talreren.core.basic_structures.ImageData;

/**
 * Result item for an enhanced image. Each getter casts cppInstance to this class's CppProxy, the
 * type getCppProxy returns.
 */
public class EnhancedImageResultItem extends CapturedResultItem {
    /**
     * Please do not call this method directly.
     */
    @Override
    protected CppProxy getCppProxy(long instance) {
        return CppProxy.proxyOf(instance);
    }

    /**
     * Please do not call this constructor directly.
     */
    protected EnhancedImageResultItem(long instance) {
        super(instance);
    }

    /**
     * Get the image data of this result item.
     *
     * @return Returns the image data.
     */
    public ImageData getImageData() {
        return ((CppProxy) cppInstance).getImageData10((CppProxy) cppInstance, ((CppProxy) cppInstance).mInstance);
    }

    /**
     * Get the transformation matrix from the original image to the current result item.
     *
     * @return Returns the transformation matrix, or an identity matrix if none is available.
     */
    public Matrix getOriginalToLocalMatrix() {
        // Native returns a 3x3 matrix as 9 row-major floats. A null result or any other length
        // leaves m as the identity matrix.
        float[] matrix = ((CppProxy) cppInstance).getOriginalToLocalMatrix3((CppProxy) cppInstance, ((CppProxy) cppInstance).mInstance);
        Matrix m = new Matrix();
        if (matrix != null && matrix.length == 9){
            m.setValues(matrix);
        }
        return m;
    }

    /**
     * Proxies are obtained through getInstance, keyed by the native handle and this class.
     */
    public static class CppProxy extends CapturedResultItem.CppProxy {
        protected CppProxy(long instance) {
            super(instance);
        }

        static CppProxy proxyOf(long instance) {
            return obtainProxy(instance);
        }

        private static CppProxy obtainProxy(long instance) {
            return (CppProxy) CapturedResultItem.CppProxy.getInstance(instance, CppProxy.class);
        }

        static ImageData getImageData10(CppProxy instance, long nativeInstance) {
            return instance.nativeGetImageData(nativeInstance);
        }

        static float[] getOriginalToLocalMatrix3(CppProxy instance, long nativeInstance) {
            return instance.nativeGetOriginalToLocalMatrix(nativeInstance);
        }

        private native ImageData nativeGetImageData(long instance);

        private native float[] nativeGetOriginalToLocalMatrix(long instance);
    }
}
