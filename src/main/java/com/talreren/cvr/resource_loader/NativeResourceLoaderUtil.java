/*
 * Declares the native entry points the resource loaders call to register the resource data they
 * have loaded.
 */
package com.talreren.cvr.resource_loader;

/* package */ abstract class NativeResourceLoaderUtil {
    /**
     * Returns the asset name of the companion content a specification needs; ParserResourceLoader
     * passes the specification text with its char count.
     */
    public static native String nativeGetMapNameBySpecification(String specification, int length);

    /**
     * Takes the file name plus the specification and content strings, each paired with its length.
     */
    public static native void nativeAppendResourceBuffer(String fileName, String specification, int specification_length, String resource, int resource_length);

    public static native int nativeAppendDictionaryBuffer(String resourceName, byte[] resourceBuffer);

    public static native int nativeAppendOverlappingCharactersBuffer(String resourceName, byte[] resourceBuffer);

    public static native int nativeAppendConfusableCharactersBuffer(String resourceName, byte[] resourceBuffer);

    public static native int nativeAppendCaptureModelBuffer(String resourceName, byte[] resourceBuffer,int length);
}
