package com.talreren.dcp.dedicator;

import com.talreren.internal.NativeLibraryLoader;

public class CodeParserDedicatorModule {
    static {
        // Touches the loader class so its static initializer runs.
        int loadState = NativeLibraryLoader.loadState;
    }

    public static String getVersion() {
        // Wraps the native version in a fixed prefix, giving "3.0.50(Algorithm:X)" when native
        // returns X.
        return "3.0.50(Algorithm:" + nativeGetVersion() + ")";
    }

    private static native String nativeGetVersion();
}
