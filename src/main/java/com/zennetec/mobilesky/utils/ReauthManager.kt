/*
 * Decides whether a write-back action needs re-authentication and reports re-auth outcomes to
 * analytics. An action needs re-auth when its redirection's reauthenticate value is required or
 * required-single-use, in any case. handleReauth then clears the stored token, attaches a
 * still-valid token, or reports that re-auth is needed. The public reauthInProgress flag changes
 * how handleReauth and tap tracking behave. onSingleUseComplete clears the token after a
 * single-use action.
 */
package com.zennetec.mobilesky.utils

import com.zennetec.sdk.RestClient
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.rest.responces.AlertResponse
import java.net.HttpURLConnection
import javax.inject.Inject
import retrofit2.HttpException

class ReauthManager @Inject constructor(private val serviceNow: RestClient) {

    /**
     * Never set in this class. While it is true, a single-use action keeps its token and button
     * taps are not tracked.
     */
    var reauthInProgress = false
    var writeBackAction: ActionManager.WriteBackAction? = null

    companion object

    fun requiresReauth(writeBackAction: ActionManager.WriteBackAction): Boolean {
        // A null redirection or a null value compares unequal, so such actions never need re-auth.
        return writeBackAction.redirection?.reauthenticate.equals("required", true)
                || writeBackAction.redirection?.reauthenticate.equals("required-single-use", true)
    }

    private fun hasValidReAuthToken(): Boolean = !serviceNow.isReAuthTokenExpired()

    /**
     * Returns true when the write-back action has to go through re-authentication.
     * A single-use action clears the stored re-auth token unless a re-auth is already in progress;
     * otherwise, while the stored token is still valid, it is attached to the action instead.
     */
    fun handleReauth(writeBackAction: ActionManager.WriteBackAction): Boolean {
        // Outside a re-auth, a single-use action clears the token and returns true even if the
        // token was still valid.
        if (!reauthInProgress && isSingleUse(writeBackAction)) {
            serviceNow.clearReAuthToken()
            return true
        }
        val required = requiresReauth(writeBackAction)
        // Example: "required" with an unexpired token attaches the current access token and
        // returns false. With an expired token, the method returns true.
        if (required && hasValidReAuthToken()) {
            writeBackAction.setReAuthToken(serviceNow.getAuthContext().accessToken)
            return false
        }
        return required
    }

    fun classifyError(error: Throwable): ReauthResult {
        // Only a 400 response is inspected. A missing or empty Reauth-Status-Code header means the
        // action failed, "-4" means a user mismatch, and any other value means re-auth failed.
        if (error is HttpException && error.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
            val statusCode = error.response()?.headers()?.get("Reauth-Status-Code")
            if (statusCode.isNullOrEmpty()) return ReauthResult.ACTION_FAILED
            return if (statusCode == "-4") ReauthResult.RE_AUTH_FAILED_USER_MISMATCH
            else ReauthResult.RE_AUTH_FAILED
        }
        // Non-HTTP errors and other status codes count as action failures.
        return ReauthResult.ACTION_FAILED
    }

    /**
     * Clears the re-auth token once a single-use write-back action is done.
     */
    fun onSingleUseComplete(writeBackAction: ActionManager.WriteBackAction) {
        if(isSingleUse(writeBackAction)) serviceNow.clearReAuthToken()
    }

    private fun isSingleUse(writeBackAction: ActionManager.WriteBackAction): Boolean =
        writeBackAction.redirection?.reauthenticate.equals("required-single-use", true)

    fun trackReauthFailure(writeBackAction: ActionManager.WriteBackAction, errorDescription: String) {
        // Actions that don't need re-auth are not tracked.
        if (!requiresReauth(writeBackAction)) return
        val props = hashMapOf<String, String?>().apply {
            put(AppseeAnalyticsTracker.AnalyticsKey.BUTTON_NAME.keyString, writeBackAction.redirection.title)
            put(AppseeAnalyticsTracker.AnalyticsKey.RESPONSE.keyString, AppseeAnalyticsTracker.OutcomeStatus.FAILURE.value)
            put(AppseeAnalyticsTracker.AnalyticsKey.DESCRIPTION.keyString, errorDescription)
        }
        serviceNow.getHttpClient()?.trackOrQueueEvent(AppseeAnalyticsTracker.AnalyticsEvent.RE_AUTHENTICATION_ACTION_EXECUTED.eventString, props)
    }

    fun trackReauthButtonTap(writeBackAction: ActionManager.WriteBackAction) {
        // A tap during an ongoing re-auth is not counted again.
        if (reauthInProgress || !requiresReauth(writeBackAction)) return
        serviceNow.getHttpClient()?.trackOrQueueEvent(
            AppseeAnalyticsTracker.AnalyticsEvent.RE_AUTHENTICATION_BUTTON_TAPPED.eventString,
            hashMapOf(
                AppseeAnalyticsTracker.AnalyticsKey.BUTTON_NAME.keyString to writeBackAction.redirection.title
            )
        )
    }

    fun trackReauthSuccess(writeBackAction: ActionManager.WriteBackAction, alertResponse: AlertResponse) {
        if (!requiresReauth(writeBackAction)) return
        val props = hashMapOf<String, String?>().apply {
            put(AppseeAnalyticsTracker.AnalyticsKey.BUTTON_NAME.keyString, writeBackAction.redirection.title)
            put(AppseeAnalyticsTracker.AnalyticsKey.RESPONSE.keyString, AppseeAnalyticsTracker.OutcomeStatus.SUCCESS.value)
            // Uses the first alert's body, or an empty string when there are no alerts.
            put(AppseeAnalyticsTracker.AnalyticsKey.DESCRIPTION.keyString, alertResponse.alerts.getOrNull(0)?.body ?: "")
        }
        serviceNow.getHttpClient()?.trackOrQueueEvent(AppseeAnalyticsTracker.AnalyticsEvent.RE_AUTHENTICATION_ACTION_EXECUTED.eventString, props)
    }
}
