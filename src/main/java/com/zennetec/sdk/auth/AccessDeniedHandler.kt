/*
 * Reports an access-denied event, then wipes all of the app's user data through ActivityManager.
 * If the wipe cannot run or returns false, it retries on the injected Handler every second until
 * the wipe succeeds.
 */
package com.zennetec.sdk.auth

import android.app.ActivityManager
import android.content.Context
import android.os.Handler
import reporting.ErrorReporter
import telemetry.Telemetry
import service.Marker

/** Responsible for wiping all data and logging out when application access is denied. */
class AccessDeniedHandler
@javax.inject.Inject
constructor(
    private val context: Context,
    private val handler: Handler,
    private val firebaseLogger: Telemetry
) : Marker {

    private fun clearUserDataAndRetry() {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // The attempt fails when the ActivityManager service is missing or when
        // clearApplicationUserData returns false; both cases fall through to the delayed retry.
        if (am != null && am.clearApplicationUserData()) {
            return
        }
        // Retry until successful
        handler.postDelayed({ clearUserDataAndRetry() }, 1000)
    }

    private fun reportAccessDenied() {
        val message = "Application Access Denied"
        firebaseLogger.logEvent(message)
        ErrorReporter.reportError(
            "wipeDataAndLogout(): $message. Contact your IT administrator")
    }

    override fun wipeDataAndLogout() {
        // The report goes out first, so the event is logged before the data it depends on is
        // cleared.
        reportAccessDenied()
        clearUserDataAndRetry()
    }

    companion object
}
