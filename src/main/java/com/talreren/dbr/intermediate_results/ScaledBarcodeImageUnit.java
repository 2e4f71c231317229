/*
 * Wraps a native unit holding a single scaled barcode image, with a setter and a getter for its
 * ImageData. Each public method casts cppInstance to the nested CppProxy, which passes mInstance
 * and the image to native code and returns the native result unchanged.
 */
package com.talreren.dbr.intermediate_results;

import com.talreren.core.basic_structures.ImageData;
import com.talreren.core.intermediate_results.IntermediateResultUnit;

public class ScaledBarcodeImageUnit extends IntermediateResultUnit
{
    public ScaledBarcodeImageUnit(long ptr)
    {
        super(ptr);
    }

    public int setImageData(ImageData image)
    {
        return ((CppProxy)cppInstance).setImageData(image);
    }

    public ImageData getImageData()
    {
        return ((CppProxy)cppInstance).getImageData();
    }

    /**
     * The casts above require this unit's proxy to be the nested CppProxy, and this override
     * produces it through wrap.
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

        private int setImageData(ImageData mValue)
        {
            return nativeSetImageData(mInstance, mValue);
        }

        private ImageData getImageData()
        {
            return nativeGetImageData(mInstance);
        }

        private static CppProxy findProxy(long nativeRef) {
            return (CppProxy)getInstance(nativeRef, CppProxy.class);
        }

        static CppProxy wrap(long nativeRef)
        {
           return findProxy(nativeRef);
        }

        /**
         * Only the setter is synchronized, so concurrent sets through one proxy run one at a time
         * but reads do not wait on them.
         */
        private synchronized native int nativeSetImageData(long ref, ImageData mValue);

        private native ImageData nativeGetImageData(long ref);
    }
}
