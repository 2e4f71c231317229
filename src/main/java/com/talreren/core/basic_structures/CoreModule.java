/*
 * Offers static calls that turn logging on or off and build the version string; the static
 * initializer runs the native library loader before nativeGetVersion can be called.
 */
package com.talreren.core.basic_structures;

import android.content.Context;

import com.talreren.core.log.DmLog;

import com.talreren.internal.NativeLibraryLoader;

public class CoreModule
{
    static {
        // Reading the field forces the loader class to initialize.
        final int loadState = NativeLibraryLoader.loadState;
    }

    public static void disableLogging() {
        DmLog.deinitialize();
    }

    public static void enableLogging(final Context context, final int n) {
        DmLog.init(context, n, true);
    }

    public static String getVersion() {
        // Asks the native side on every call and puts its answer inside the parentheses after the
        // fixed version text.
        return "4.0.50" + "(Algorithm:" + nativeGetVersion() + ")";
    }

    private static native String nativeGetVersion();
}
