/*
 * Represents one decoded barcode as an editable element backed by a native object, with getters
 * and with setters for several fields. Public methods pass the whole proxy to static helpers in
 * CppProxy. Each helper calls a private instance method that reads the proxy's own mInstance and
 * hands it to a native method. So the pointer used is always the one bound to the proxy, never one
 * chosen by the caller.
 */
package com.talreren.dbr.intermediate_results;

import com.talreren.core.basic_structures.Quadrilateral;
import com.talreren.core.intermediate_results.RegionObjectElement;
import com.talreren.dbr.BarcodeDetails;

public class DecodedBarcodeElement extends RegionObjectElement {
    /**
     * Wraps an existing native element by pointer without creating a new one.
     */
    protected DecodedBarcodeElement(long nativePtr) {
        super(nativePtr);
    }

    /**
     * Returns this class's proxy. Every accessor casts cppInstance to
     * DecodedBarcodeElement.CppProxy, so any other proxy type would fail at that cast.
     */
    @Override
    protected CppProxy getCppProxy(long nativePtr) {
        return CppProxy.createProxy(nativePtr);
    }

    /**
     * Creates a fresh native element. nativeCreateInstance runs inside the super call, and the
     * pointer it returns is what the base class receives.
     */
    public DecodedBarcodeElement() {
        super(nativeCreateInstance());
    }

    /**
     * Static because it has to run before the instance exists, as the argument to super.
     */
    private static native long nativeCreateInstance();

    /**
     * Every public getter takes one path: this method, then a static helper, then a private proxy
     * method, then a native call with mInstance.
     */
    public int getAngle() {
        return ((CppProxy)this.cppInstance).getAngle3(((CppProxy)this.cppInstance));
    }

    public byte[] getBytes() {
        return ((CppProxy)this.cppInstance).getBytes3(((CppProxy)this.cppInstance));
    }

    public int getConfidence() {
        return ((CppProxy)this.cppInstance).getConfidence3(((CppProxy)this.cppInstance));
    }

    public BarcodeDetails getDetails() {
        return ((CppProxy)this.cppInstance).getDetails3(((CppProxy)this.cppInstance));
    }

    /**
     * The extended results come only from native code as an array. Java does no filtering.
     */
    public ExtendedBarcodeResult[] getExtendedBarcodeResults() {
        return ((CppProxy)this.cppInstance).getExtendedBarcodeResults2(((CppProxy)this.cppInstance));
    }

    public long getFormat() {
        return ((CppProxy)this.cppInstance).getFormat3(((CppProxy)this.cppInstance));
    }

    public String getFormatString() {
        return ((CppProxy)this.cppInstance).getFormatString3(((CppProxy)this.cppInstance));
    }

    public int getModuleSize() {
        return ((CppProxy)this.cppInstance).getModuleSize3(((CppProxy)this.cppInstance));
    }

    public String getText() {
        return ((CppProxy)this.cppInstance).getText3(((CppProxy)this.cppInstance));
    }

    public boolean isDPM() {
        return ((CppProxy)this.cppInstance).isDPM3(((CppProxy)this.cppInstance));
    }

    public boolean isMirrored() {
        return ((CppProxy)this.cppInstance).isMirrored3(((CppProxy)this.cppInstance));
    }

    /**
     * The setters return nothing and report no failure in Java. The value goes straight to the
     * native element.
     */
    public void setBytes(byte[] bytes) {
        ((CppProxy)this.cppInstance).setBytes2(((CppProxy)this.cppInstance), bytes);
    }

    public void setConfidence(int confidence) {
        ((CppProxy)this.cppInstance).setConfidence2(((CppProxy)this.cppInstance), confidence);
    }

    public void setFormat(long format) {
        ((CppProxy)this.cppInstance).setFormat2(((CppProxy)this.cppInstance), format);
    }

    /**
     * Unlike the other setters, this returns the native int result. Unlike the unit classes'
     * setLocation, it takes no transform matrix.
     */
    public int setLocation(Quadrilateral location) {
        return ((CppProxy)this.cppInstance).setLocation3(((CppProxy)this.cppInstance), location);
    }

    public void setText(String text) {
        ((CppProxy)this.cppInstance).setText2(((CppProxy)this.cppInstance), text);
    }

    /**
     * Holds the natives for the element. The static helpers take the proxy as an argument, which
     * lets the outer class, seeing only package-private members, reach the private instance
     * methods.
     */
    public static class CppProxy extends RegionObjectElement.CppProxy {
        protected CppProxy(long nativeRef) {
            super(nativeRef);
        }

        private native int nativeGetAngle(long ptr);

        private native byte[] nativeGetBytes(long ptr);

        private native int nativeGetConfidence(long ptr);

        private native BarcodeDetails nativeGetDetails(long ptr);

        private native ExtendedBarcodeResult[] nativeGetExtendedBarcodeResults(long ptr);

        private native long nativeGetFormat(long ptr);

        private native String nativeGetFormatString(long ptr);

        /**
         * Overloads the inherited two-argument getInstance with a one-argument form that fixes the
         * class to this proxy type, so the cast matches the class passed.
         */
        private static DecodedBarcodeElement.CppProxy getInstance(long nativeRef) {
            return (DecodedBarcodeElement.CppProxy) RegionObjectElement.CppProxy.getInstance(nativeRef, DecodedBarcodeElement.CppProxy.class);
        }

        private native int nativeGetModuleSize(long ptr);

        private native String nativeGetText(long ptr);

        private native boolean nativeIsDPM(long ptr);

        private native boolean nativeIsMirrored(long ptr);

        /**
         * The byte, confidence, format and text setters are synchronized on the proxy, so writes
         * through one proxy are serialized, while the getters are not.
         */
        private synchronized native void nativeSetBytes(long ptr, byte[] bytes);

        private synchronized native void nativeSetConfidence(long ptr, int confidence);

        private synchronized native void nativeSetFormat(long ptr, long format);

        private native int nativeSetLocation(long ptr, Quadrilateral location);

        private synchronized native void nativeSetText(long ptr, String text);

        /**
         * Used by getCppProxy. It returns the proxy for nativePtr through the one-argument
         * getInstance.
         */
        static CppProxy createProxy(long nativePtr) {
            return getInstance(nativePtr);
        }

        /**
         * Each static helper only calls the matching private method on the proxy it is given. A
         * null proxy would throw NullPointerException here.
         */
        static int getAngle3(DecodedBarcodeElement.CppProxy proxy) {
            return proxy.getAngle();
        }

        static byte[] getBytes3(DecodedBarcodeElement.CppProxy proxy) {
            return proxy.getBytes();
        }

        static int getConfidence3(DecodedBarcodeElement.CppProxy proxy) {
            return proxy.getConfidence();
        }

        static BarcodeDetails getDetails3(DecodedBarcodeElement.CppProxy proxy) {
            return proxy.getDetails();
        }

        static ExtendedBarcodeResult[] getExtendedBarcodeResults2(DecodedBarcodeElement.CppProxy proxy) {
            return proxy.getExtendedBarcodeResults();
        }

        static long getFormat3(DecodedBarcodeElement.CppProxy proxy) {
            return proxy.getFormat();
        }

        static String getFormatString3(DecodedBarcodeElement.CppProxy proxy) {
            return proxy.getFormatString();
        }

        static int getModuleSize3(DecodedBarcodeElement.CppProxy proxy) {
            return proxy.getModuleSize();
        }

        static String getText3(DecodedBarcodeElement.CppProxy proxy) {
            return proxy.getText();
        }

        static boolean isDPM3(DecodedBarcodeElement.CppProxy proxy) {
            return proxy.isDPM();
        }

        static boolean isMirrored3(DecodedBarcodeElement.CppProxy proxy) {
            return proxy.isMirrored();
        }

        static void setBytes2(DecodedBarcodeElement.CppProxy proxy, byte[] bytes) {
            proxy.setBytes(bytes);
        }

        static void setConfidence2(DecodedBarcodeElement.CppProxy proxy, int confidence) {
            proxy.setConfidence(confidence);
        }

        static void setFormat2(DecodedBarcodeElement.CppProxy proxy, long format) {
            proxy.setFormat(format);
        }

        static int setLocation3(DecodedBarcodeElement.CppProxy proxy, Quadrilateral location) {
            return proxy.setLocation(location);
        }

        static void setText2(DecodedBarcodeElement.CppProxy proxy, String text) {
            proxy.setText(text);
        }

        /**
         * Each private method passes the proxy's own mInstance, so an element always reads and
         * writes the native object its proxy is bound to.
         */
        private int getAngle() {
            return CppProxy.this.nativeGetAngle(mInstance);
        }

        private byte[] getBytes() {
            return CppProxy.this.nativeGetBytes(mInstance);
        }

        private int getConfidence() {
            return CppProxy.this.nativeGetConfidence(mInstance);
        }

        private BarcodeDetails getDetails() {
            return CppProxy.this.nativeGetDetails(mInstance);
        }

        private ExtendedBarcodeResult[] getExtendedBarcodeResults() {
            return CppProxy.this.nativeGetExtendedBarcodeResults(mInstance);
        }

        private long getFormat() {
            return CppProxy.this.nativeGetFormat(mInstance);
        }

        private String getFormatString() {
            return CppProxy.this.nativeGetFormatString(mInstance);
        }

        private int getModuleSize() {
            return CppProxy.this.nativeGetModuleSize(mInstance);
        }

        private String getText() {
            return CppProxy.this.nativeGetText(mInstance);
        }

        private boolean isDPM() {
            return CppProxy.this.nativeIsDPM(mInstance);
        }

        private boolean isMirrored() {
            return CppProxy.this.nativeIsMirrored(mInstance);
        }

        /**
         * Arguments reach native code exactly as given. Java does not check null bytes or text.
         */
        private void setBytes(byte[] bytes) {
            CppProxy.this.nativeSetBytes(mInstance, bytes);
        }

        private void setConfidence(int confidence) {
            CppProxy.this.nativeSetConfidence(mInstance, confidence);
        }

        private void setFormat(long format) {
            CppProxy.this.nativeSetFormat(mInstance, format);
        }

        private int setLocation(Quadrilateral location) {
            return CppProxy.this.nativeSetLocation(mInstance, location);
        }

        private void setText(String text) {
            CppProxy.this.nativeSetText(mInstance, text);
        }
    }
}
