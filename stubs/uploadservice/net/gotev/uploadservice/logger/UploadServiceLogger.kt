// Stand-in for Android Upload Service 4.x (net.gotev:uploadservice, uploadservice-okhttp), which the
// registry does not serve (only 3.x). Written from this project's callers.
package net.gotev.uploadservice.logger

import android.util.Log

/** The upload service's log, to logcat, at or above the set level. */
object UploadServiceLogger {
    enum class LogLevel { Debug, Info, Error, Off }

    private var logLevel = LogLevel.Off

    @JvmStatic
    fun setLogLevel(level: LogLevel) {
        logLevel = level
    }

    internal fun debug(message: String) {
        if (logLevel <= LogLevel.Debug) Log.d("UploadService", message)
    }

    internal fun error(message: String, exception: Throwable? = null) {
        if (logLevel <= LogLevel.Error) Log.e("UploadService", message, exception)
    }
}
