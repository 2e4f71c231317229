/*
 * Records system memory-trim callbacks for an activity in the crash logger, with log lines and a
 * non-fatal exception type for each trim level. registerTrimListener attaches one shared listener.
 * Every level except TRIM_MEMORY_UI_HIDDEN sets a custom key, writes an explanatory error log for
 * its level group, and records the matching exception.
 */
package com.zennetec.mobilesky.utils

import android.content.ComponentCallbacks2
import androidx.appcompat.app.AppCompatActivity
import androidx.core.util.Consumer
import logging.CrashLogger
import javax.inject.Inject
import timber.log.Timber

class MemoryTrimCallback @Inject constructor(
    crashLogger: CrashLogger) {
    private fun handleTrimMemory(crashLogger: CrashLogger, level: Int) {
        // Ignore TRIM_MEMORY_UI_HIDDEN
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            return
        }
        // Overwritten on each callback, so the key holds only the latest level.
        crashLogger.setCustomKey("OnTrimMemoryInt", level.toString())
        Timber.e("OnTrimMemory level $level\nmore info in next log and/or decode at https://developer.android.com/reference/android/content/ComponentCallbacks2")
        when (level) {
            ComponentCallbacks2.TRIM_MEMORY_COMPLETE,
            ComponentCallbacks2.TRIM_MEMORY_MODERATE,
            ComponentCallbacks2.TRIM_MEMORY_BACKGROUND -> {
                Timber.e("Release as much memory as the process can.\n" +
                        "The app is on the LRU list and the system is running low on memory. " +
                        "The event raised indicates where the app sits within the LRU list. " +
                        "If the event is TRIM_MEMORY_COMPLETE, the process will be one of " +
                        "the first to be terminated.")
            }
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE,
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW,
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL -> {
                Timber.e("Release any memory that your app doesn't need to run.\n" +
                        "The device is running low on memory while the app is running. " +
                        "The event raised indicates the severity of the memory-related event. " +
                        "If the event is TRIM_MEMORY_RUNNING_CRITICAL, then the system will " +
                        "begin killing background processes.")
            }
            else -> {
                Timber.e("Release any non-critical data structures.\n" +
                        "The app received an unrecognized memory level value " +
                        "from the system. Treat this as a generic low-memory message.")
            }
        }
        // Gives each known level its own exception class, so the recorded exceptions can be told
        // apart by type. Any other value falls back to UnknownTrimException.
        val trimException = when(level) {
            ComponentCallbacks2.TRIM_MEMORY_COMPLETE -> CompleteTrimException()
            ComponentCallbacks2.TRIM_MEMORY_MODERATE -> ModerateBackgroundTrimException()
            ComponentCallbacks2.TRIM_MEMORY_BACKGROUND -> BackgroundTrimException()
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE -> RunningModerateTrimException()
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW -> RunningLowTrimException()
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL -> RunningCriticalTrimException()
            else -> UnknownTrimException()
        }
        crashLogger.recordException(trimException)
    }

    /**
     * These classes carry no data and only mark the trim level.
     */
    class CompleteTrimException : Throwable()
    class ModerateBackgroundTrimException : Throwable()
    class BackgroundTrimException : Throwable()
    class RunningModerateTrimException : Throwable()
    class RunningLowTrimException : Throwable()
    class RunningCriticalTrimException : Throwable()
    class UnknownTrimException : Throwable()

    /**
     * The constructor parameter crashLogger is not a property. It stays reachable here because
     * property initializers may use constructor parameters, and the lambda captures it.
     */
    private val trimListener = Consumer<Int> { level -> handleTrimMemory(crashLogger, level) }

    /**
     * Each call adds the same listener instance to the given activity.
     */
    fun registerTrimListener(activity: AppCompatActivity) {
        activity.addOnTrimMemoryListener(trimListener)
    }
}
