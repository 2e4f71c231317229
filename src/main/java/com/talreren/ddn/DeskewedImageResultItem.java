package com.talreren.ddn;

import android.graphics.Matrix;

import com.talreren.core.basic_structures.CapturedResultItem;
import com.talreren.core.basic_structures.EnumCrossVerificationStatus;
import com.talreren.core.basic_structures.ImageData;
import com.talreren.core.basic_structures.Quadrilateral;

/**
 * Result item for a deskewed image. Each getter casts cppInstance to this class's CppProxy, the
 * type getCppProxy returns, and reads from the native item.
 */
public class DeskewedImageResultItem extends CapturedResultItem {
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
    protected DeskewedImageResultItem(long instance) {
        super(instance);
    }

    /**
     * Get the cross verification status of this result item.
     *
     * @return Returns the cross verification status of this result item.
     */
    @EnumCrossVerificationStatus
    public int getCrossVerificationStatus() {
        // The int is one of the EnumCrossVerificationStatus values, as annotated on the native
        // method.
        return ((CppProxy) cppInstance).getCrossVerificationStatus2((CppProxy) cppInstance, ((CppProxy) cppInstance).mInstance);
    }

    /**
     * Get the image data of this result item.
     *
     * @return Returns the image data.
     */
    public ImageData getImageData() {
        return ((CppProxy) cppInstance).getImageData9((CppProxy) cppInstance, ((CppProxy) cppInstance).mInstance);
    }

    /**
     * Get the transformation matrix from the original image to the current result item.
     *
     * @return Returns the transformation matrix, or an identity matrix if none is available.
     */
    public Matrix getOriginalToLocalMatrix() {
        // Native returns a 3x3 matrix as 9 row-major floats. A null result or any other length
        // leaves m as the identity matrix.
        float[] matrix = ((CppProxy) cppInstance).getOriginalToLocalMatrix2((CppProxy) cppInstance, ((CppProxy) cppInstance).mInstance);
        Matrix m = new Matrix();
        if (matrix != null && matrix.length == 9) {
            m.setValues(matrix);
        }
        return m;
    }

    /**
     * Get the source deskewed quadrilateral of this result item.
     *
     * @return Returns the location of source deskewed quadrilateral.
     */
    public Quadrilateral getSourceDeskewQuad() {
        return ((CppProxy) cppInstance).getSourceDeskewQuad3((CppProxy) cppInstance, ((CppProxy) cppInstance).mInstance);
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

        static int getCrossVerificationStatus2(CppProxy instance, long nativeInstance) {
            return instance.nativeGetCrossVerificationStatus(nativeInstance);
        }

        /**
         * The numeric suffixes in helper names only tell the helpers apart; each one forwards to
         * the native getter of the same subject.
         */
        static ImageData getImageData9(CppProxy instance, long nativeInstance) {
            return instance.nativeGetImageData(nativeInstance);
        }

        static float[] getOriginalToLocalMatrix2(CppProxy instance, long nativeInstance) {
            return instance.nativeGetOriginalToLocalMatrix(nativeInstance);
        }

        static Quadrilateral getSourceDeskewQuad3(CppProxy instance, long nativeInstance) {
            return instance.nativeGetSourceDeskewQuad(nativeInstance);
        }

        @EnumCrossVerificationStatus
        private native int nativeGetCrossVerificationStatus(long instance);

        private native ImageData nativeGetImageData(long instance);

        private native float[] nativeGetOriginalToLocalMatrix(long instance);

        private native Quadrilateral nativeGetSourceDeskewQuad(long instance);
    }
}
