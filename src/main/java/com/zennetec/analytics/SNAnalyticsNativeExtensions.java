/*
 * Loads the SNAnalyticsNativeExtensions native library at most once per process, and only when a
 * device ABI matches arm, mips or 86; after a successful load it installs signal handlers through
 * SignalHandlers. getSupportedAbis fills a shared static list from Build.SUPPORTED_ABIS on first
 * use, and both the log line and the ABI check read that list. The nativeLoaded flag links loading
 * to handler registration, and the native methods throw UnsatisfiedLinkError until
 * loadNativeLibrary has returned true.
 */
package com.zennetec.analytics;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;

import com.zennetec.analytics.internal.utils.Logger;
import reporting.ErrorReporter;
import com.zennetec.analytics.internal.utils.SignalHandlers;
import com.zennetec.analytics.internal.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SNAnalyticsNativeExtensions
{
    private final static List<String> supportedAbis = new ArrayList<String>();

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @SuppressLint("ObsoleteSdkInt")
    private static List<String> getSupportedAbis()
    {
        // Filled only while empty, so later calls return the same cached list.
        if (supportedAbis.isEmpty())
            Collections.addAll(supportedAbis, Build.SUPPORTED_ABIS);
        return supportedAbis;
    }

    private static boolean nativeLoaded = false;

    public static boolean loadNativeLibrary()
    {
        try
        {
            // Once loaded, later calls return true without reloading; a skipped or failed load
            // leaves the flag false, so the next call tries again.
            if (!nativeLoaded)
            {
                logCpuAbi();
                // Substring match, so "arm" covers armeabi-v7a and arm64-v8a and "86" covers x86
                // and x86_64.
                if (supportsAbi("arm") || supportsAbi("mips") || supportsAbi("86"))
                {
                    Logger.info(1, "Loading SNAnalyticsNativeExtensions (native)");
                    System.loadLibrary("SNAnalyticsNativeExtensions");
                    nativeLoaded = true;
                    // only register signal handler once we know the library is loaded!
                    registerSignalHandlers();
                }
                else
                {
                    Logger.warn(1, "Skipping loading SNAnalytics native extension lib due to invalid CPU ABI architecture");
                    return false;

                }
            }
            return true;
        }
        catch (Throwable e)
        {
            // Throwable is caught so that errors such as UnsatisfiedLinkError are reported and
            // turned into false instead of propagating.
            ErrorReporter.report(new Exception(e), "Error loading SNAnalytics's native extenstions");
            return false;
        }
    }


    public static native void crashNative();

    public static native void installSignalHandlers(String workingDirectory,
                                                    String messageTemplateToReport);

    static void registerSignalHandlers()
    {
        // Without a loaded library this returns at once, so calling it early is a no-op.
        if (!nativeLoaded)
        {
            return;
        }
        try
        {
            SignalHandlers.install(new NativeSignalHandler());
        }
        catch (Throwable e)
        {
            ErrorReporter.report(e, "couldn't installSignalHandlersNative");
        }
    }

    private static void logCpuAbi()
    {
        Logger.debug(1, "Current CPU ABI Architecture: %s", StringUtils.join(getSupportedAbis(), ","));
    }

    private static boolean supportsAbi(String abiArch)
    {
        for (String abi : getSupportedAbis())
        {
            // contains is case-sensitive; equalsIgnoreCase only adds an exact match that differs
            // in case.
            if (abi.contains(abiArch) || abi.equalsIgnoreCase(abiArch))
            {
                return true;
            }
        }
        // if it is not found
        return false;
    }
}
