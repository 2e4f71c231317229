/*
 * Wraps a native collection of decoded barcode elements as an intermediate result unit, so callers
 * can read all elements or one by index, count them, clear them, or set one together with an
 * optional transform. Each public method casts the inherited cppInstance to the nested CppProxy
 * and forwards to a private method, which passes the proxy's mInstance handle to a native call and
 * returns its result unchanged.
 */
package com.talreren.dbr.intermediate_results;

import android.graphics.Matrix;

import com.talreren.core.intermediate_results.IntermediateResultUnit;

public class DecodedBarcodesUnit extends IntermediateResultUnit
{
    protected DecodedBarcodesUnit(long ptr)
    {
        super(ptr);
    }

    /**
     * A null matrix is accepted, because the proxy replaces it with an identity transform before
     * the native call.
     */
    public int setDecodedBarcode(DecodedBarcodeElement decodedBarcode, Matrix matrix)
    {
        return ((CppProxy)cppInstance).setDecodedBarcode(decodedBarcode, matrix);
    }

    public DecodedBarcodeElement[] getDecodedBarcodes()
    {
        return ((CppProxy)cppInstance).getDecodedBarcodes();
    }

    public DecodedBarcodeElement getDecodedBarcode(int index)
    {
        return ((CppProxy)cppInstance).getDecodedBarcode(index);
    }

    public void removeAllDecodedBarcodes()
    {
        ((CppProxy)cppInstance).removeAllDecodedBarcodes();
    }

    public int getCount()
    {
        return ((CppProxy)cppInstance).getCount();
    }

    /**
     * The public methods cast cppInstance to this nested CppProxy, so this unit's proxy must be of
     * that type; this override supplies one through wrap.
     */
    @Override
    protected CppProxy getCppProxy(long nativeInstance)
    {
        return CppProxy.wrap(nativeInstance);
    }


    public static class CppProxy extends IntermediateResultUnit.CppProxy{
        protected CppProxy(long nativeRef)
        {
            super(nativeRef);
        }

        private int getCount()
        {
            return nativeGetCount(mInstance);
        }

        private int setDecodedBarcode(DecodedBarcodeElement element, Matrix matrix)
        {
            // The native side always receives a full transform: with no matrix, getValues on a
            // fresh Matrix yields the identity values 1,0,0, 0,1,0, 0,0,1.
            if(matrix==null)
                matrix = new Matrix();

            // Matrix.getValues writes the 3x3 matrix row by row, so the array must hold exactly
            // nine floats.
            float[] values = new float[9];
            matrix.getValues(values);

            return nativeSetDecodedBarcode(mInstance, element, values);
        }

        private void removeAllDecodedBarcodes()
        {
            nativeRemoveAllDecodedBarcodes(mInstance);
        }

        private DecodedBarcodeElement[] getDecodedBarcodes()
        {
            return nativeGetDecodedBarcodes(mInstance);
        }

        private DecodedBarcodeElement getDecodedBarcode(int index)
        {
            return nativeGetDecodedBarcode(mInstance, index);
        }

        private static CppProxy findProxy(long nativeRef) {
            return (CppProxy)getInstance(nativeRef, CppProxy.class);
        }

        static CppProxy wrap(long nativeRef)
        {
           return findProxy(nativeRef);
        }


        private native int nativeGetCount(long ref);
        /**
         * synchronized locks the proxy object, so set and remove-all calls through one proxy
         * cannot overlap each other, while the unsynchronized getters do not wait for them.
         */
        private synchronized native int nativeSetDecodedBarcode(long ref, DecodedBarcodeElement mValue, float[] matrix);
        private synchronized native void nativeRemoveAllDecodedBarcodes(long ref);
        private native DecodedBarcodeElement[] nativeGetDecodedBarcodes(long ref);

        private native DecodedBarcodeElement nativeGetDecodedBarcode(long ref, int index);
    }
}
