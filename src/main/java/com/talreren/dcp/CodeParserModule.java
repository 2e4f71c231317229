package com.talreren.dcp;

import com.talreren.internal.NativeLibraryLoader;

public class CodeParserModule {
    static {
        // Touches the loader class so its static initializer runs.
        int loadState = NativeLibraryLoader.loadState;
    }

    public static String getVersion() {
        // Wraps the native version in a fixed prefix. If native returns X, this gives
        // "3.0.50(Algorithm:X)".
        return "3.0.50(Algorithm:" + nativeGetVersion() + ")";
    }

    private static native String nativeGetVersion();
}
