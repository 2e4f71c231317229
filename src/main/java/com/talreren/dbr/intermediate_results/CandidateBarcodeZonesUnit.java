/*
 * Lets callers read and edit the list of candidate barcode zones held by a native intermediate
 * result unit. Each public method casts cppInstance to the nested CppProxy and passes its
 * mInstance pointer to a native call. Add and set first flatten an android Matrix into nine
 * floats. The mutating natives are synchronized on the proxy, so add, set and remove calls through
 * one proxy run one at a time, while reads are not synchronized.
 */
package com.talreren.dbr.intermediate_results;

import android.graphics.Matrix;

import com.talreren.core.intermediate_results.IntermediateResultUnit;

public class CandidateBarcodeZonesUnit extends IntermediateResultUnit {
    @Override
    protected CppProxy getCppProxy(long nativePtr) {
        return CppProxy.createProxy(nativePtr);
    }

    protected CandidateBarcodeZonesUnit(long nativePtr) {
        super(nativePtr);
    }

    /**
     * Returns the native call's int result unchanged. A null matrix is replaced by the identity,
     * so the zone is sent with the values 1,0,0,0,1,0,0,0,1.
     */
    public int addCandidateBarcodeZone(CandidateBarcodeZone candidateBarcodeZone, Matrix matrix) {
        CppProxy t = (CppProxy) cppInstance;
        // Calling getClass throws NullPointerException up front when cppInstance is null, before
        // any matrix work is done.
        t.getClass();
        float[] matrixArr = new float[9];
        if (matrix == null) {
            matrix = new Matrix();
        }
        // getValues writes the 3x3 matrix in row-major order into the nine-element array, which is
        // the layout handed to native code.
        matrix.getValues(matrixArr);
        return (((CppProxy) this.cppInstance).addCandidateBarcodeZone2(((CppProxy)this.cppInstance).mInstance, candidateBarcodeZone, matrixArr));
    }

    /**
     * The index goes straight to native code. Java does no range check, so handling of
     * out-of-range indexes is left to the native side.
     */
    public CandidateBarcodeZone getCandidateBarcodeZone(int index) {
        return ((CppProxy)this.cppInstance).getCandidateBarcodeZone2(((CppProxy)this.cppInstance).mInstance, index);
    }

    public CandidateBarcodeZone[] getCandidateBarcodeZones() {
        return ((CppProxy)this.cppInstance).getCandidateBarcodeZones2(((CppProxy)this.cppInstance).mInstance);
    }

    public int getCount() {
        return ((CppProxy)this.cppInstance).getCount5(((CppProxy)this.cppInstance).mInstance);
    }

    public void removeAllCandidateBarcodeZones() {
        ((CppProxy)this.cppInstance).removeAllCandidateBarcodeZones2(((CppProxy)this.cppInstance).mInstance);
    }

    /**
     * Returns the native int result as is. The index is not checked in Java.
     */
    public int removeCandidateBarcodeZone(int index) {
        return ((CppProxy)this.cppInstance).removeCandidateBarcodeZone2(((CppProxy)this.cppInstance).mInstance, index);
    }

    /**
     * Handles the matrix the same way as addCandidateBarcodeZone, with an index choosing which
     * zone is replaced. The int result comes back from native code unchanged.
     */
    public int setCandidateBarcodeZone(int index, CandidateBarcodeZone candidateBarcodeZone, Matrix matrix) {
        CppProxy t = (CppProxy) cppInstance;
        t.getClass();
        float[] matrixArr = new float[9];
        if (matrix == null) {
            matrix = new Matrix();
        }
        matrix.getValues(matrixArr);
        return (((CppProxy) this.cppInstance).setCandidateBarcodeZone2(((CppProxy)this.cppInstance).mInstance, index, candidateBarcodeZone, matrixArr));
    }

    /**
     * Holds the natives for this unit. The outer class reaches them through package-private
     * forwarding methods that take the native pointer as _this.
     */
    public static class CppProxy extends IntermediateResultUnit.CppProxy {
        protected CppProxy(long nativeRef) {
            super(nativeRef);
        }

        /**
         * synchronized locks this proxy object, so it only orders calls made through the same
         * proxy instance, not every access to the native data.
         */
        private synchronized native int nativeAddCandidateBarcodeZone(long ptr, CandidateBarcodeZone zone, float[] matrixArr);

        private native CandidateBarcodeZone nativeGetCandidateBarcodeZone(long ptr, int index);

        private native CandidateBarcodeZone[] nativeGetCandidateBarcodeZones(long ptr);

        private native int nativeGetCount(long ptr);

        private synchronized native void nativeRemoveAllCandidateBarcodeZones(long ptr);

        private synchronized native int nativeRemoveCandidateBarcodeZone(long ptr, int index);

        private synchronized native int nativeSetCandidateBarcodeZone(long ptr, int index, CandidateBarcodeZone zone, float[] matrixArr);

        static CppProxy createProxy(long nativePtr) {
            return wrap(nativePtr);
        }

        /**
         * Gets a proxy of this class for nativeRef from the inherited getInstance and casts it to
         * this type.
         */
        private static CppProxy wrap(long nativeRef) {
            return (CppProxy) CppProxy.getInstance(nativeRef, CppProxy.class);
        }

        int addCandidateBarcodeZone2(long _this, CandidateBarcodeZone candidateBarcodeZone, float[] matrixArr) {
            return CppProxy.this.nativeAddCandidateBarcodeZone(_this, candidateBarcodeZone, matrixArr);
        }

        CandidateBarcodeZone getCandidateBarcodeZone2(long _this, int index) {
            return CppProxy.this.nativeGetCandidateBarcodeZone(_this, index);
        }

        CandidateBarcodeZone[] getCandidateBarcodeZones2(long _this) {
            return CppProxy.this.nativeGetCandidateBarcodeZones(_this);
        }

        int getCount5(long _this) {
            return CppProxy.this.nativeGetCount(_this);
        }

        void removeAllCandidateBarcodeZones2(long _this) {
            CppProxy.this.nativeRemoveAllCandidateBarcodeZones(_this);
        }

        int removeCandidateBarcodeZone2(long _this, int index) {
            return CppProxy.this.nativeRemoveCandidateBarcodeZone(_this, index);
        }

        int setCandidateBarcodeZone2(long _this, int index, CandidateBarcodeZone candidateBarcodeZone, float[] matrixArr) {
            return CppProxy.this.nativeSetCandidateBarcodeZone(_this, index, candidateBarcodeZone, matrixArr);
        }
    }
}
