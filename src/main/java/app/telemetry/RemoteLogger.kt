package app.telemetry

import javax.inject.Inject
import logging.CrashLogger

/** Breadcrumbs and errors for the crash reports, through the crash logger in force. */
class RemoteLogger @Inject constructor(private val crashLogger: CrashLogger) {
    fun log(message: String) = crashLogger.log(message)

    fun logException(throwable: Throwable) = crashLogger.recordException(throwable)
}
