package com.talreren.license;

import com.talreren.internal.NativeLibraryLoader;

/**
 * This class can be used to get the version of the License Module.
 */
public class LicenseModule {
    static {
        // Reading the field forces NativeLibraryLoader's static setup to run before any native
        // method in this class is called.
        int status = NativeLibraryLoader.status;
    }

    public static String getVersion() {
        // Combines the fixed Java module version with the version reported by the native library.
        return "4.0.50" + "(Algorithm:" + NativeManager.nativeGetVersion() + ")";
    }
}
