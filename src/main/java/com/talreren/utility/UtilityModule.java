package com.talreren.utility;

import com.talreren.internal.NativeLibraryLoader;

public class UtilityModule {
    public static native String nativeModuleGetVersion();

    public UtilityModule() {
    }

    public static String getVersion() {
        String algorithmVersion = nativeModuleGetVersion();
        // Wraps the native algorithm version. For example, native "1.2" gives
        // "2.0.50(Algorithm:1.2)".
        return "2.0.50(Algorithm:" + algorithmVersion + ")";
    }

    static {
        // Reading this field makes sure the loader class is initialized first.
        int initToken = NativeLibraryLoader.initToken;
    }
}
