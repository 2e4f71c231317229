package com.talreren.dlr;

import com.talreren.internal.NativeLibraryLoader;

/**
 The LabelRecognizerModule class provides version information of the label recognizer module.
 */
public class LabelRecognizerModule {

    /**
     * Gets the label recognizer version information.
     * @return version string.
     */
    public static String getVersion() {
        String versionStr = nativeGetVersion();
        // The module version is fixed here; the native algorithm version string is placed inside
        // the brackets.
        return "4.0.50(Algorithm:" + versionStr + ")";
    }

    private static native String nativeGetVersion();

    // Touching the loader's field makes sure the native libraries are loaded.
    static {
        int loaded = NativeLibraryLoader.loaded;
    }
}
