/*
 * Declares the native entry points used by license setup. The static block reads
 * NativeLibraryLoader.status and discards it, so that class is initialized along with this one.
 */
package com.talreren.license;

import com.talreren.internal.NativeLibraryLoader;

abstract class NativeManager {
    static {
        int status = NativeLibraryLoader.status;
    }

    public static native String nativeGetVersion();

    public static native void nativeSetArg(String folderPath, String dId, String Did, String packageName);

    public static native void nativeSetClientRemark(String remark);

    public static native void nativeSetDeviceFriendlyName(String name);

    public static native String nativeGetDeviceUUID();

    /**
     * A failure is reported by throwing, which LicenseManager turns into a false result for its
     * listener.
     */
    public static native void nativeInitLicense(String key) throws Exception;
}
