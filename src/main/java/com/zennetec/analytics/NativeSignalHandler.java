/*
 * Implements SignalHandlers.Handler: install makes sure the crash directory exists under the
 * no-backup files directory, then hands its absolute path and the message template to the native
 * extensions.
 */
package com.zennetec.analytics;

import com.zennetec.analytics.internal.utils.AppContextHolder;
import com.zennetec.analytics.internal.utils.SignalHandlers;

import java.io.File;

/**
 * Installs the native library's signal handlers, which write native crash reports into the app's
 * no-backup files directory.
 */
final class NativeSignalHandler implements SignalHandlers.Handler {

    static final String CRASH_DIRECTORY = "sn_analytics_native_crashes";
    static final String CRASH_MESSAGE_TEMPLATE = "Native crash: signal %d (%s)";

    @Override
    public void install() {
        File directory = new File(AppContextHolder.getApplication().getNoBackupFilesDir(), CRASH_DIRECTORY);
        // A directory that is missing and cannot be created throws, so the native handlers are not
        // installed.
        if (!directory.exists() && !directory.mkdirs()) {
            throw new IllegalStateException("Cannot create " + directory.getAbsolutePath());
        }
        SNAnalyticsNativeExtensions.installSignalHandlers(directory.getAbsolutePath(), CRASH_MESSAGE_TEMPLATE);
    }
}
