package com.talreren.dbr;

import com.talreren.internal.NativeLibraryLoader;

/**
 * Wraps the native barcode reader module; the static block below must run before any native method
 * here is called.
 */
public class BarcodeReaderModule {
    static {
        // Reading the field makes the loader class run its static initializer first.
        int marker = NativeLibraryLoader.initMarker;
    }

    private static native String nativeGetVersion();

    public static String getVersion() {
        // The native part reports only the algorithm version, so the Java side appends it to a
        // fixed SDK version.
        String factorVersion = nativeGetVersion();
        String sdkVersion = "11.0.50";
        // For example "11.0.50" and "1.2" give "11.0.50(Algorithm:1.2)".
        return  sdkVersion + "(Algorithm:" + factorVersion + ")";
    }
}
