/*
 * Exposes extra read-only properties of a natively held decoded barcode on top of what
 * DecodedBarcodeElement provides: a result type, clarity, deformation and a sampling image. Each
 * getter casts cppInstance to the nested CppProxy, whose methods pass mInstance to a native getter
 * and return its value unchanged.
 */
package com.talreren.dbr.intermediate_results;

import com.talreren.core.basic_structures.ImageData;
import com.talreren.core.intermediate_results.RegionObjectElement;

public class ExtendedBarcodeResult extends DecodedBarcodeElement {
    public ExtendedBarcodeResult(long ptr)
    {
        super(ptr);
    }
    /**
     * The type is read through the static helper readExtendedBarcodeResultType, which calls the
     * proxy's private getter, so the result matches a direct native read.
     */
    public int getExtendedBarcodeResultType()
    {
        return CppProxy.readExtendedBarcodeResultType((CppProxy)cppInstance);
    }
    public int getClarity()
    {
        return ((CppProxy)cppInstance).getClarity();
    }

    public int getDeformation()
    {
        return ((CppProxy)cppInstance).getDeformation();
    }

    public ImageData getSamplingImage()
    {
        return ((CppProxy)cppInstance).getSamplingImage();
    }

    /**
     * The getters cast cppInstance to this subclass's CppProxy rather than the parent's, so this
     * override must return one through wrap.
     */
    @Override
    protected CppProxy getCppProxy(long nativeInstance)
    {
        return CppProxy.wrap(nativeInstance);
    }

    public static class CppProxy extends DecodedBarcodeElement.CppProxy
    {
        protected CppProxy(long nativeRef)
        {
            super(nativeRef);
        }

        /**
         * Calls RegionObjectElement.CppProxy.getInstance by name with this class token and casts
         * the result, so a lookup that returns another proxy type fails with ClassCastException.
         */
        private static CppProxy getInstance(long nativeRef)
        {
            return(CppProxy)RegionObjectElement.CppProxy.getInstance(nativeRef, CppProxy.class);
        }
        private int getExtendedBarcodeResultType()
        {
            return nativeGetExtendedBarcodeResultType(mInstance);
        }
        public int getClarity()
        {
            return nativeGetClarity(mInstance);
        }

        public int getDeformation()
        {
            return nativeGetDeformation(mInstance);
        }

        public ImageData getSamplingImage()
        {
            return nativeGetSamplingImage(mInstance);
        }
        static CppProxy wrap(long nativeRef)
        {
            return getInstance(nativeRef);
        }

        private static int readExtendedBarcodeResultType(CppProxy cm)
        {
            return cm.getExtendedBarcodeResultType();
        }
        private native int nativeGetExtendedBarcodeResultType(long ref);
        private native int nativeGetClarity(long ref);
        private native int nativeGetDeformation(long ref);

        private native ImageData nativeGetSamplingImage(long ref);
    }

}
