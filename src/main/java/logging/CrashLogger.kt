package logging

/**
 * Sends errors and breadcrumbs to the crash reporting service (app.telemetry.CrashlyticsLogger),
 * or nowhere ([NoOpCrashLogger]) when crash reporting is off.
 */
interface CrashLogger {
    fun setUserIdentifier(identifier: String)
    fun recordException(throwable: Throwable)
    fun setCustomKey(key: String, value: String)
    fun log(message: String)
}
