package telemetry

import android.os.Bundle

/**
 * Analytics events of the session's life (logouts, re-authentication failures, access denied).
 * app.telemetry.LogoutEventLogger sends them to the analytics service.
 */
interface Telemetry {
    fun logEvent(key: String, param: Bundle?)

    fun logEvent(key: String) = logEvent(key, null)

    fun logForcedLogout(logoutExplanation: String, errorMessage: String?): Bundle

    fun logUserInitiatedLogout(logoutExplanation: String)

    /** A plain message, sent as an event of that name. */
    fun log(message: String) = logEvent(message, null)

    /** An event with a message, sent as the event's "message" parameter. */
    fun record(event: String, message: String?) =
        logEvent(event, Bundle().apply { if (message != null) putString("message", message) })
}
