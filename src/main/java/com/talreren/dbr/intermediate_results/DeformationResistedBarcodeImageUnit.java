/*
 * Wraps a native unit holding one deformation-resisted barcode, which can be read through a getter
 * and replaced through a setter that also takes an optional transform. Public methods forward
 * through the nested CppProxy to native calls on its mInstance handle. The setter flattens the
 * Matrix into nine row-major floats and uses an identity Matrix when null is passed.
 */
package com.talreren.dbr.intermediate_results;

import android.graphics.Matrix;

import com.talreren.core.intermediate_results.IntermediateResultUnit;

public class DeformationResistedBarcodeImageUnit extends IntermediateResultUnit
{
    public DeformationResistedBarcodeImageUnit(long ptr)
    {
        super(ptr);
    }

    public int setDeformationResistedBarcode(DeformationResistedBarcode value, Matrix matrix)
    {
        return ((CppProxy)cppInstance).setDeformationResistedBarcode(value, matrix);
    }

    public DeformationResistedBarcode getDeformationResistedBarcode()
    {
        return ((CppProxy)cppInstance).getDeformationResistedBarcode();
    }

    /**
     * The public methods cast cppInstance to this nested CppProxy, and this override builds that
     * proxy through wrap.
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

        private int setDeformationResistedBarcode(DeformationResistedBarcode mValue, Matrix matrix)
        {
            // Without this step getValues would be called on null; a new Matrix is the identity,
            // so the native side gets 1,0,0,0,1,0,0,0,1.
            if(matrix==null)
                matrix = new Matrix();

            float[] values = new float[9];
            matrix.getValues(values);

            return nativeSetDeformationResistedBarcode(mInstance, mValue, values);
        }

        private DeformationResistedBarcode getDeformationResistedBarcode()
        {
            return nativeGetDeformationResistedBarcode(mInstance);
        }

        private static CppProxy findProxy(long nativeRef) {
            return (CppProxy)getInstance(nativeRef, CppProxy.class);
        }

        static CppProxy wrap(long nativeRef)
        {
           return findProxy(nativeRef);
        }

        /**
         * Only the setter is synchronized, so concurrent sets through one proxy run one at a time,
         * while the getter does not take that lock.
         */
        private synchronized native int nativeSetDeformationResistedBarcode(long ref, DeformationResistedBarcode mValue, float[] matrix);

        private native DeformationResistedBarcode nativeGetDeformationResistedBarcode(long ref);
    }
}
