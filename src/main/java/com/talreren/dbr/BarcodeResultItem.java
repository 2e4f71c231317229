/*
 * Gives read-only access to one decoded barcode whose data lives in a native object. Each public
 * getter casts the inherited cppInstance to the nested CppProxy and passes that proxy's mInstance
 * as the native pointer. The proxy's package-private method then forwards the pointer to a private
 * native method. Nothing is cached in Java, so every call reaches native code again.
 */
package com.talreren.dbr;

import com.talreren.core.basic_structures.CapturedResultItem;
import com.talreren.core.basic_structures.Quadrilateral;

public class BarcodeResultItem extends CapturedResultItem {
    /**
     * Supplies this class's proxy type for a native pointer. Every getter below casts cppInstance
     * to BarcodeResultItem.CppProxy, so a proxy of any other type would fail there with
     * ClassCastException.
     */
    @Override
    protected CppProxy getCppProxy(long nativePtr) {
        return CppProxy.createProxy(nativePtr);
    }

    /**
     * Takes a pointer to an existing native object. The class has no public constructor, so
     * instances are only made from a pointer.
     */
    protected BarcodeResultItem(long nativePtr) {
        super(nativePtr);
    }

    public int getAngle() {
        return ((CppProxy)this.cppInstance).getAngle2(((CppProxy)this.cppInstance).mInstance);
    }

    public byte[] getBytes() {
        return ((CppProxy)this.cppInstance).getBytes2(((CppProxy)this.cppInstance).mInstance);
    }

    public int getConfidence() {
        return ((CppProxy)this.cppInstance).getConfidence2(((CppProxy)this.cppInstance).mInstance);
    }

    public BarcodeDetails getDetails() {
        return ((CppProxy)this.cppInstance).getDetails2(((CppProxy)this.cppInstance).mInstance);
    }

    /**
     * The format comes back as a long code. getFormatString reads a text form from the same native
     * object.
     */
    public long getFormat() {
        return ((CppProxy)this.cppInstance).getFormat2(((CppProxy)this.cppInstance).mInstance);
    }

    public String getFormatString() {
        return ((CppProxy)this.cppInstance).getFormatString2(((CppProxy)this.cppInstance).mInstance);
    }

    public Quadrilateral getLocation() {
        return ((CppProxy)this.cppInstance).getLocation2(((CppProxy)this.cppInstance).mInstance);
    }

    public int getModuleSize() {
        return ((CppProxy)this.cppInstance).getModuleSize2(((CppProxy)this.cppInstance).mInstance);
    }

    public String getText() {
        return ((CppProxy)this.cppInstance).getText2(((CppProxy)this.cppInstance).mInstance);
    }

    public boolean isDPM() {
        return ((CppProxy)this.cppInstance).isDPM2(((CppProxy)this.cppInstance).mInstance);
    }

    public boolean isMirrored() {
        return ((CppProxy)this.cppInstance).isMirrored2(((CppProxy)this.cppInstance).mInstance);
    }

    /**
     * Bridges to native code. Its natives take the raw pointer explicitly, and the package-private
     * forwarding methods let the outer class reach those private natives.
     */
    public static class CppProxy extends CapturedResultItem.CppProxy {
        protected CppProxy(long nativeRef) {
            super(nativeRef);
        }

        /**
         * Entry point used by getCppProxy; it only delegates to wrap.
         */
        static CppProxy createProxy(long nativePtr) {
            return wrap(nativePtr);
        }

        private native int nativeGetAngle(long ptr);

        private native byte[] nativeGetBytes(long ptr);

        private native int nativeGetConfidence(long ptr);

        private native BarcodeDetails nativeGetDetails(long ptr);

        private native long nativeGetFormat(long ptr);

        private native String nativeGetFormatString(long ptr);

        private native Quadrilateral nativeGetLocation(long ptr);

        private native int nativeGetModuleSize(long ptr);

        private native String nativeGetText(long ptr);

        private native boolean nativeIsDPM(long ptr);

        private native boolean nativeIsMirrored(long ptr);

        /**
         * Asks the inherited getInstance for a proxy of this class bound to nativeRef and casts
         * the result. The cast relies on getInstance returning an instance of the class passed in.
         */
        private static CppProxy wrap(long nativeRef) {
            return (CppProxy)CppProxy.getInstance(nativeRef, CppProxy.class);
        }

        /**
         * Each forwarding method takes the pointer as _this instead of reading mInstance itself,
         * so the caller picks the object queried. The outer class always passes the proxy's own
         * mInstance.
         */
        int getAngle2(long _this) {
            return CppProxy.this.nativeGetAngle(_this);
        }

        byte[] getBytes2(long _this) {
            return CppProxy.this.nativeGetBytes(_this);
        }

        int getConfidence2(long _this) {
            return CppProxy.this.nativeGetConfidence(_this);
        }

        BarcodeDetails getDetails2(long _this) {
            return CppProxy.this.nativeGetDetails(_this);
        }

        long getFormat2(long _this) {
            return CppProxy.this.nativeGetFormat(_this);
        }

        String getFormatString2(long _this) {
            return CppProxy.this.nativeGetFormatString(_this);
        }

        Quadrilateral getLocation2(long _this) {
            return CppProxy.this.nativeGetLocation(_this);
        }

        int getModuleSize2(long _this) {
            return CppProxy.this.nativeGetModuleSize(_this);
        }

        String getText2(long _this) {
            return CppProxy.this.nativeGetText(_this);
        }

        boolean isDPM2(long _this) {
            return CppProxy.this.nativeIsDPM(_this);
        }

        boolean isMirrored2(long _this) {
            return CppProxy.this.nativeIsMirrored(_this);
        }
    }
}
