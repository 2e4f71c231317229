/*
 * Forwards messages and errors to the static ErrorReporter through an injectable instance instead
 * of a direct global call.
 */
package indoormap.logging

import javax.inject.Inject
import reporting.ErrorReporter

class MultiLoggerWrapper @Inject constructor() {

    fun logMessage(message: String) {
        ErrorReporter.logMessage(message)
    }

    fun logError(throwable: Throwable, message: String) {
        ErrorReporter.logError(throwable, message)
    }
}
