/*
 * Wraps a native intermediate result unit that holds an image and its location quadrilateral. The
 * getters read both from native code, and setLocation sends a new quadrilateral along with a
 * flattened android Matrix. Every call passes from the public method through the nested CppProxy,
 * which hands its mInstance pointer to a private native.
 */
package com.talreren.dbr.intermediate_results;

import android.graphics.Matrix;

import com.talreren.core.basic_structures.ImageData;
import com.talreren.core.basic_structures.Quadrilateral;
import com.talreren.core.intermediate_results.IntermediateResultUnit;

public class ComplementedBarcodeImageUnit extends IntermediateResultUnit {
    @Override
    protected CppProxy getCppProxy(long nativePtr) {
        return CppProxy.createProxy(nativePtr);
    }

    protected ComplementedBarcodeImageUnit(long nativePtr) {
        super(nativePtr);
    }

    public ImageData getImageData() {
        return (((CppProxy)this.cppInstance).getImageData7(((CppProxy)this.cppInstance).mInstance));
    }

    public Quadrilateral getLocation() {
        return (((CppProxy)this.cppInstance).getLocation3(((CppProxy)this.cppInstance).mInstance));
    }

    /**
     * getClass makes a null cppInstance fail early with NullPointerException. A null matrix
     * becomes the identity, sent as 1,0,0,0,1,0,0,0,1. The native int result is returned
     * unchanged.
     */
    public int setLocation(Quadrilateral quadrilateral, Matrix matrix) {
        CppProxy t = (CppProxy) cppInstance;
        t.getClass();
        float[] matrixArr = new float[9];
        if (matrix == null) {
            matrix = new Matrix();
        }
        matrix.getValues(matrixArr);
        return (((CppProxy)this.cppInstance).setLocation2(((CppProxy)this.cppInstance).mInstance, quadrilateral, matrixArr));
    }

    public static class CppProxy extends IntermediateResultUnit.CppProxy {
        protected CppProxy(long nativeRef) {
            super(nativeRef);
        }

        private native ImageData nativeGetImage(long ptr);

        private native Quadrilateral nativeGetLocation(long ptr);

        /**
         * Only this setter is synchronized on the proxy. Concurrent setLocation calls through one
         * proxy run one at a time, while the getters can run alongside them.
         */
        private synchronized native int nativeSetLocation(long ptr, Quadrilateral location,float[] matrixArr);

        static CppProxy createProxy(long nativePtr) {
            return wrap(nativePtr);
        }

        private static CppProxy wrap(long nativeRef) {
            return (CppProxy) CppProxy.getInstance(nativeRef, CppProxy.class);
        }

        ImageData getImageData7(long _this) {
            return (CppProxy.this.nativeGetImage(_this));
        }

        Quadrilateral getLocation3(long _this) {
            return (CppProxy.this.nativeGetLocation(_this));
        }

        int setLocation2(long _this, Quadrilateral location, float[] matrixArr) {
            return (CppProxy.this.nativeSetLocation(_this, location, matrixArr));
        }
    }
}
