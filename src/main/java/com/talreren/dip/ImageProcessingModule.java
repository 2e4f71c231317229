package com.talreren.dip;

import com.talreren.internal.NativeLibraryLoader;

public class ImageProcessingModule {

    public static String getVersion() {
        String versionStr = nativeGetVersion();
        // The module version is fixed in this file, and the native algorithm version is placed in
        // brackets, giving e.g. "3.0.50(Algorithm:X)" when native returns X.
        return "3.0.50(Algorithm:" + versionStr + ")";
    }

    private static native String nativeGetVersion();

    // Touching the loader's field makes sure the native libraries are loaded.
    static {
        int loaded = NativeLibraryLoader.loaded;
    }
}
