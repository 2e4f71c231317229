/*
 * Wraps a native list of localized barcode elements as an intermediate result unit, supporting
 * append, replace and remove by index, clearing, counting, and reading all elements or one. Public
 * methods cast cppInstance to the nested CppProxy and forward to private methods that call native
 * code with its mInstance handle. Adding and replacing also take an Android Matrix, which is
 * flattened into nine floats before the native call, with null becoming identity. The mutating
 * native methods are synchronized on the proxy, while count and the getters are not.
 */
package com.talreren.dbr.intermediate_results;

import android.graphics.Matrix;

import com.talreren.core.intermediate_results.IntermediateResultUnit;

public class LocalizedBarcodesUnit extends IntermediateResultUnit
{
    public LocalizedBarcodesUnit(long ptr)
    {
        super(ptr);
    }
    /**
     * Passing null for matrix is allowed, since the proxy substitutes an identity transform; the
     * int returned is whatever the native add returns.
     */
    public int addLocalizedBarcode(LocalizedBarcodeElement value, Matrix matrix)
    {
        return ((CppProxy)cppInstance).addLocalizedBarcode(value, matrix);
    }

    /**
     * index selects the slot to replace; no range check happens in Java, so out-of-range handling
     * rests with the native call and its return value.
     */
    public int setLocalizedBarcode(int index,
                                          LocalizedBarcodeElement value, Matrix matrix)
    {
        return ((CppProxy)cppInstance).setLocalizedBarcode(index,
                value, matrix);
    }

    /**
     * As with replace, the index is passed straight to native code without a Java-side bounds
     * check.
     */
    public int removeLocalizedBarcode(int index)
    {
        return ((CppProxy)cppInstance).removeLocalizedBarcode(index);
    }

    public void removeAllLocalizedBarcodes()
    {
        ((CppProxy)cppInstance).removeAllLocalizedBarcodes();
    }

    public LocalizedBarcodeElement[] getLocalizedBarcodes()
    {
        return ((CppProxy)cppInstance).getLocalizedBarcodes();
    }

    public LocalizedBarcodeElement getLocalizedBarcode(int index)
    {
        return ((CppProxy)cppInstance).getLocalizedBarcode(index);
    }

    public int getCount()
    {
        return ((CppProxy)cppInstance).getCount();
    }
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

        private int addLocalizedBarcode(LocalizedBarcodeElement mValue, Matrix matrix)
        {
            // With null, new Matrix() is the identity, so getValues yields 1,0,0,0,1,0,0,0,1 for
            // the native side instead of failing on a null receiver.
            if(matrix==null)
                matrix = new Matrix();

            // getValues writes the 3x3 matrix row by row, filling exactly nine slots.
            float[] values = new float[9];
            matrix.getValues(values);
            return nativeAddLocalizedBarcode(mInstance, mValue, values);
        }

        private int setLocalizedBarcode(int index, LocalizedBarcodeElement mValue2 , Matrix matrix)
        {
            // The same null-to-identity step as in add, so a replaced element gets an identity
            // transform when none is given.
            if(matrix==null)
                matrix = new Matrix();

            float[] values = new float[9];
            matrix.getValues(values);
            return nativeSetLocalizedBarcode(mInstance, index, mValue2, values);
        }

        private int removeLocalizedBarcode(int index)
        {
            return nativeRemoveLocalizedBarcode(mInstance, index);
        }

        private void removeAllLocalizedBarcodes()
        {
            nativeRemoveAllLocalizedBarcodes(mInstance);
        }

        private LocalizedBarcodeElement[] getLocalizedBarcodes()
        {
            return nativeGetLocalizedBarcodes(mInstance);
        }

        private LocalizedBarcodeElement getLocalizedBarcode(int index)
        {
            return nativeGetLocalizedBarcode(mInstance, index);
        }

        private int getCount()
        {
            return nativeGetCount(mInstance);
        }

        private static CppProxy findProxy(long nativeRef) {
            return (CppProxy)getInstance(nativeRef, CppProxy.class);
        }

        static CppProxy wrap(long nativeRef)
        {
           return findProxy(nativeRef);
        }

        /**
         * synchronized locks the proxy, so add, set and both remove calls through one proxy cannot
         * interleave, while getCount and the getters may run alongside them.
         */
        private synchronized native int nativeAddLocalizedBarcode(long ref, LocalizedBarcodeElement mValue, float[] matrix);
        private synchronized native int nativeSetLocalizedBarcode(long ref, int index,
                                                                        LocalizedBarcodeElement mValue2, float[] matrix);

        private synchronized native int nativeRemoveLocalizedBarcode(long ref, int index);
        private synchronized native void nativeRemoveAllLocalizedBarcodes(long ref);

        private native int nativeGetCount(long ref);
        private native LocalizedBarcodeElement[] nativeGetLocalizedBarcodes(long ref);
        private native LocalizedBarcodeElement nativeGetLocalizedBarcode(long ref, int index);

    }
}
