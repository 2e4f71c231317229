package com.talreren.dlr;

import com.talreren.core.basic_structures.CapturedResultItem;
import com.talreren.core.basic_structures.Quadrilateral;

/**
 * Java view of a native text-line result; every getter asks native code each time instead of
 * caching a value.
 */
public class TextLineResultItem extends CapturedResultItem {

    
    /**
     * Returns the proxy type this item casts cppInstance to, so the casts in the getters hold.
     */
    @Override
    protected TextLineResultItem.CppProxy getCppProxy(long instance) {
        return TextLineResultItem.CppProxy.wrapProxy(instance);
    }

    /**
     * Protected: items are made from existing native handles, not by callers building their own.
     */
    protected TextLineResultItem(long instance) {
        super(instance);
    }

    /**
     * Gets the characters in a recognized text line.
     *
     * @return The characters in a recognized text line.
     */
    public CharacterResult[] getCharacterResults() {
        // cppInstance must have been made by getCppProxy above, or this cast throws
        // ClassCastException.
        TextLineResultItem.CppProxy cppJni = (TextLineResultItem.CppProxy) cppInstance;
        return TextLineResultItem.CppProxy.getCharacterResults2(cppJni, cppJni.mInstance);
    }

    /**
     * Gets the general reliability of recognizing a text line.
     *
     * @return The recognition confidence of the text line.
     */
    public int getConfidence() {
        TextLineResultItem.CppProxy cppJni = (TextLineResultItem.CppProxy) cppInstance;
        return TextLineResultItem.CppProxy.getConfidence5(cppJni, cppJni.mInstance);
    }

    /**
     * Gets the location information of a recognized text line.
     *
     * @return The location information of the recognized text line.
     */
    public Quadrilateral getLocation() {
        TextLineResultItem.CppProxy cppJni = (TextLineResultItem.CppProxy) cppInstance;
        return TextLineResultItem.CppProxy.getLocation4(cppJni, cppJni.mInstance);
    }

    /**
     * Gets the raw recognized text of the text line.
     *
     * @return The raw recognized text.
     */
    public String getRawText() {
        TextLineResultItem.CppProxy cppJni = (TextLineResultItem.CppProxy) cppInstance;
        return TextLineResultItem.CppProxy.getRawText2(cppJni, cppJni.mInstance);
    }

    /**
     * Gets the name of the text line specification used for recognizing the text line.
     *
     * @return The name of the text line specification.
     */
    public String getSpecificationName() {
        TextLineResultItem.CppProxy cppJni = (TextLineResultItem.CppProxy) cppInstance;
        return TextLineResultItem.CppProxy.getSpecificationName2(cppJni, cppJni.mInstance);
    }

    /**
     * Gets the recognized text of the text line.
     *
     * @return The recognized characters in the text line.
     */
    public String getText() {
        TextLineResultItem.CppProxy cppJni = (TextLineResultItem.CppProxy) cppInstance;
        return TextLineResultItem.CppProxy.getText4(cppJni, cppJni.mInstance);
    }
    
    /**
     * Proxy over the native text-line handle; its static helpers take the proxy and the handle
     * separately and pass both on to the native methods.
     */
    public static class CppProxy extends CapturedResultItem.CppProxy {
        protected CppProxy(long instance) {
            super(instance);
        }

        /**
         * The proxy is looked up by the native handle in the base class through getInstance, not
         * built directly here.
         */
        private static TextLineResultItem.CppProxy lookupProxy(long instance) {
            return (TextLineResultItem.CppProxy) CapturedResultItem.CppProxy.getInstance(instance, TextLineResultItem.CppProxy.class);
        }

        /**
         * None of these reads are synchronized, unlike the setters on the intermediate-result
         * units.
         */
        private native CharacterResult[] nativeGetCharacterResults(long instance);

        private native int nativeGetConfidence(long instance);

        private native Quadrilateral nativeGetLocation(long instance);

        private native String nativeGetRawText(long instance);

        private native String nativeGetSpecificationName(long instance);

        private native String nativeGetText(long instance);

        static CharacterResult[] getCharacterResults2(TextLineResultItem.CppProxy self, long nativeInstance) {
            return self.nativeGetCharacterResults(nativeInstance);
        }

        static int getConfidence5(TextLineResultItem.CppProxy self, long nativeInstance) {
            return self.nativeGetConfidence(nativeInstance);
        }

        static Quadrilateral getLocation4(TextLineResultItem.CppProxy self, long nativeInstance) {
            return self.nativeGetLocation(nativeInstance);
        }

        static String getRawText2(TextLineResultItem.CppProxy self, long nativeInstance) {
            return self.nativeGetRawText(nativeInstance);
        }

        static String getSpecificationName2(TextLineResultItem.CppProxy self, long nativeInstance) {
            return self.nativeGetSpecificationName(nativeInstance);
        }

        static String getText4(TextLineResultItem.CppProxy self, long nativeInstance) {
            return self.nativeGetText(nativeInstance);
        }

        /**
         * Package-private, so only code in this package can turn a raw handle into this proxy.
         */
        static TextLineResultItem.CppProxy wrapProxy(long instance) {
            return TextLineResultItem.CppProxy.lookupProxy(instance);
        }
    }

}
