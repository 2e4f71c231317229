/*
 * Represents a barcode located within an image region and backed by a native object. Its
 * quadrilateral location and possible formats can be set, and the formats (as a number or as
 * text), angle, confidence and module size can be read back. An element created from Java gets a
 * fresh native instance from nativeCreateInstance, while the protected constructor adopts an
 * existing handle. Every accessor casts cppInstance to the nested CppProxy, which forwards
 * mInstance and any argument to a native method and returns its result unchanged.
 */
package com.talreren.dbr.intermediate_results;

import com.talreren.core.basic_structures.Quadrilateral;
import com.talreren.core.intermediate_results.RegionObjectElement;

public class LocalizedBarcodeElement extends RegionObjectElement
{
    /**
     * nativeCreateInstance is evaluated as the constructor argument, so the native object exists
     * before the base class receives its handle as ptr.
     */
    public LocalizedBarcodeElement()
    {
        super(nativeCreateInstance());
    }

    protected  LocalizedBarcodeElement(long ptr)
    {
        super(ptr);
    }

    private native static long nativeCreateInstance();


    public int setLocation(Quadrilateral location)
    {
        return ((CppProxy)cppInstance).setLocation(location);
    }

    /**
     * formats is a 64-bit value passed to native code as is; getPossibleFormats returns the stored
     * number and getPossibleFormatsString a text form built natively.
     */
    public void setPossibleFormats(long formats)
    {
        ((CppProxy)cppInstance).setPossibleFormats(formats);
    }

    public String getPossibleFormatsString()
    {
        return ((CppProxy)cppInstance).getPossibleFormatsString();
    }

    public long getPossibleFormats()
    {
        return ((CppProxy)cppInstance).getPossibleFormats();
    }

    public int getAngle()
    {
        return ((CppProxy)cppInstance).getAngle();
    }

    public int getConfidence()
    {
        return ((CppProxy)cppInstance).getConfidence();
    }

    public int getModuleSize()
    {
        return ((CppProxy)cppInstance).getModuleSize();
    }

    /**
     * Accessors cast cppInstance to this nested CppProxy, and this override supplies that proxy
     * through wrap.
     */
    @Override
    protected CppProxy getCppProxy(long nativeInstance)
    {
        return CppProxy.wrap(nativeInstance);
    }

    public static class CppProxy extends RegionObjectElement.CppProxy{
        protected CppProxy(long nativeRef)
        {
            super(nativeRef);
        }
        private static CppProxy getInstance(long nativeRef)
        {
            return(CppProxy)RegionObjectElement.CppProxy.getInstance(nativeRef, CppProxy.class);
        }

        private int setLocation(Quadrilateral location)
        {
            return nativeSetLocation(mInstance,location);
        }

        private void setPossibleFormats(long formats)
        {
            nativeSetPossibleFormats(mInstance,formats);
        }

        private String getPossibleFormatsString()
        {
            return nativeGetPossibleFormatsString(mInstance);
        }

        private long getPossibleFormats()
        {
            return nativeGetPossibleFormats(mInstance);
        }

        private int getAngle()
        {
            return nativeGetAngle(mInstance);
        }

        private int getConfidence()
        {
            return nativeGetConfidence(mInstance);
        }

        private int getModuleSize()
        {
            return nativeGetModuleSize(mInstance);
        }

        static CppProxy wrap(long nativeRef)
        {
            return getInstance(nativeRef);
        }

        private native int nativeSetLocation(long ref, Quadrilateral quad);

        /**
         * Only this setter is synchronized, so setPossibleFormats calls through one proxy run one
         * at a time, but setLocation and the getters do not take the proxy's lock.
         */
        private synchronized native void nativeSetPossibleFormats(long ref, long value);
        private native String nativeGetPossibleFormatsString(long ref);
        private native long nativeGetPossibleFormats(long ref);
        private native int nativeGetAngle(long ref);
        private native int nativeGetConfidence(long ref);
        private native int nativeGetModuleSize(long ref);
    }
}
