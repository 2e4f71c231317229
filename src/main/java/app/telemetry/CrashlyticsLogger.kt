/*
 * Sends crash reporting calls to Firebase Crashlytics, reached through a Dagger Lazy, so the
 * instance is created on the first call. Exceptions and log messages are also written to the local
 * Logger before they go to Crashlytics.
 */
package app.telemetry

import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import logging.Logger
import dagger.Lazy
import logging.CrashLogger

class CrashlyticsLogger @Inject constructor(
    private val crashlytics: Lazy<FirebaseCrashlytics>
) : CrashLogger {

    override fun setUserIdentifier(identifier: String) {
        crashlytics.get().setUserId(identifier)
    }

    override fun recordException(throwable: Throwable) {
        Logger.logError(throwable)
        crashlytics.get().recordException(throwable)
    }

    override fun setCustomKey(key: String, value: String) {
        crashlytics.get().setCustomKey(key, value)
    }

    override fun log(message: String) {
        Logger.logMessage(message)
        crashlytics.get().log(message)
    }
}
