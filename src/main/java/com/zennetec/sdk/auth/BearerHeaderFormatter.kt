/*
 * Gets a fresh OAuth access token for an OkHttp request and rebuilds the request with a new Bearer
 * Authorization header. refreshAuthorization locks on the instance and can first invalidate the
 * auth state to force a new token. It then asks AuthenticationManager to refresh and blocks the
 * calling thread on a latch for up to 15 seconds while the callback runs. One specific token error
 * logs the user out, and other errors are only recorded to Crashlytics. A rebuilt request is
 * returned only when a non-null token different from the old one arrived; otherwise the result is
 * null. Companion helpers add, read and format the header.
 */
package com.zennetec.sdk.auth

import telemetry.Telemetry
import android.text.TextUtils
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.ChatSession
import com.zennetec.sdk.utils.CrashlyticsUtils
import net.openid.appauth.AuthorizationException
import okhttp3.Request
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

internal class BearerHeaderFormatter @Inject constructor(
    private val authenticationManager: AuthenticationManager,
    private val serviceNow: RestClient,
    private val firebaseLogger: Telemetry,
    private val crashlyticsUtils: CrashlyticsUtils,
    private val logoutExplanation: String,
    private val logoutExplanationLogMessage: String,
    private val environment: ChatSession,
) {
    fun refreshAuthorization(request: Request, shouldUseNewToken: Boolean): Request? {
        // Locking on this lets only one refresh run per instance at a time, and the latch wait
        // happens inside the lock.
        synchronized(this) {
            val latch = CountDownLatch(
                1
            )

            // The current token is read from the request so it can be compared with whatever the
            // refresh returns.
            val oldToken: String = extractBearerToken(request)
            var newToken: String? = null

            if (shouldUseNewToken) {
                authenticationManager.invalidateAuthState()
            }
            authenticationManager.refreshAccessToken { accessToken: String?, idToken: String?, ex: AuthorizationException? ->
                if (ex != null) {
                    // Only a token-error type with code 2007 logs the user out; every other error
                    // is recorded with its type and code as custom keys.
                    if (ex.type == AuthorizationException.TYPE_OAUTH_TOKEN_ERROR && ex.code == 2007) {
                        val message = "OAuth token error response from server - logging out"

                        crashlyticsUtils.recordException(ex, message)
                        logoutUser()
                    } else {
                        crashlyticsUtils.setCustomKey("AuthExType", ex.type.toString())
                        crashlyticsUtils.setCustomKey("AuthExCode", ex.code.toString())
                        crashlyticsUtils.recordException(ex, "Other OAuth error response")
                    }
                } else if (accessToken != null) {
                    // Success
                    newToken = accessToken
                } else {
                    crashlyticsUtils.log("Auth token and exception both null from AppAuth - this shouldn't happen")
                }
                // The latch is counted down in every branch; if the callback is never invoked,
                // await gives up after 15 seconds and newToken stays null.
                latch.countDown()
            }

            // The return value of await is ignored, so a timeout reads the same as a failed
            // refresh.
            latch.await(15, TimeUnit.SECONDS)
            val accessToken = newToken
            // For example, old "abc" and new "def" give a request carrying "Bearer def", while new
            // "abc" gives null.
            return if (accessToken != null && accessToken != oldToken) {
                withAuthorization(accessToken, request).newBuilder()
                    .build()
            } else {
                // Only a non-null token equal to the old one logs this warning; a null token
                // cannot equal the non-null oldToken.
                if (newToken == oldToken) {
                    Timber.w("New token same as old - returning null")
                }
                null
            }
        }
    }

    private fun logoutUser() {
        // Logging out the current environment goes through logoutInstance with the explanation;
        // any other environment uses performLogout with an async-logout reason.
        if (serviceNow.environment == environment) {
            serviceNow.logoutInstance(logoutExplanation)
        } else {
            serviceNow.performLogout(BravoTecReason.AsyncInstanceLogout, environment)
        }
        // The logout event is logged in both branches.
        firebaseLogger.logEvent(logoutExplanationLogMessage)
    }

    companion object {
        /**
         * Any existing Authorization header is removed first, so the result never has two; a null
         * or empty token leaves the request with no header.
         */
        fun withAuthorization(accessToken: String?, request: Request): Request {
            val builder: Request.Builder = request.newBuilder()
            builder.removeHeader("Authorization")
            if (accessToken != null && !TextUtils.isEmpty(accessToken)) {
                builder.addHeader("Authorization",
                    toBearerHeader(accessToken)
                )
            }
            return builder.build()
        }

        /**
         * Removes the first "Bearer " (the format call yields "Bearer ") and trims; for example,
         * "Bearer abc " gives "abc", and a missing header gives "".
         */
        fun extractBearerToken(request: Request): String {
            val bearerTokenInUse = request.header("Authorization")
            return if (bearerTokenInUse != null) {
                bearerTokenInUse.replaceFirst(
                    String.format(
                        "Bearer %s",
                        ""
                    ), ""
                ).trim { it <= ' ' }
            } else ""
        }

        /**
         * Formats the header value, for example "abc" becomes "Bearer abc".
         */
        @JvmStatic
        fun toBearerHeader(accessToken: String?) =
            String.format("Bearer %s", accessToken)
    }
}
