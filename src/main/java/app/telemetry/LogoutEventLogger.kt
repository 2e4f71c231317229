/*
 * Logs logout events to Firebase Analytics. Each logout builds a Bundle with a prefixed
 * explanation and the current time in epoch milliseconds, then logs it under its own event name.
 * Forced logouts also add the error message when present and report an exception to ErrorReporter.
 * They then return the Bundle to the caller.
 */
package app.telemetry

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import java.util.Date
import reporting.ErrorReporter
import telemetry.Telemetry

class LogoutEventLogger @Inject constructor(private val firebaseAnalytics: FirebaseAnalytics) : Telemetry {
    override fun logEvent(key: String, param: Bundle?)
            = firebaseAnalytics.logEvent(key, param)

    override fun logForcedLogout(logoutExplanation: String, errorMessage: String?): Bundle {
        val params: Bundle = Bundle()
        params.putString(Param.LOGOUT_EXPLANATION, "Forced Logout: $logoutExplanation")
        // When the error message is null the key is left out entirely, not stored as null.
        errorMessage?.let {
            params.putString(Param.ERROR_MESSAGE, errorMessage)
        }
        params.putLong(Param.LOG_TIME, Date().time)
        logEvent(Event.FORCED_LOGOUT, params)
        // The same explanation also goes to ErrorReporter, so a forced logout shows up in error
        // reports as well as analytics.
        ErrorReporter.report(Exception("Forced Logout: $logoutExplanation"), "App forced a Logout")
        return params
    }

    override fun logUserInitiatedLogout(logoutExplanation: String) {
        val params: Bundle = Bundle()
        params.putString(Param.LOGOUT_EXPLANATION, "User Initiated Logout: $logoutExplanation")
        params.putLong(Param.LOG_TIME, Date().time)
        logEvent(Event.USER_INITIATED_LOGOUT, params)
    }

    companion object {
        object Event {
            const val FORCED_LOGOUT = "forced_logout"
            const val USER_INITIATED_LOGOUT = "user_initiated_logout"
        }

        object Param {
            const val LOG_TIME = "log_time"
            const val ERROR_MESSAGE = "error_message"
            const val LOGOUT_EXPLANATION = "logout_explanation"
        }
    }
}
