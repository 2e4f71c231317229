package com.zennetec.sdk.auth

import android.text.TextUtils
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

/** Helper that applies the current csrf token header to requests or updates the token. */
internal class CsrfTokenHelper
@javax.inject.Inject
constructor(private val authenticationManager: AuthenticationManager) {

    /** Add the csrf token user header to the request if one exists. */
    fun addCsrfHeader(requestBuilder: Request.Builder): Request.Builder {
        val currentToken = authenticationManager.getCsrfToken()
        if (!currentToken.isNullOrEmpty()) {
            requestBuilder.header("X-UserToken", currentToken)
        }
        return requestBuilder
    }

    /**
     * Updates the token if provided.
     *
     * @return true if we need to retry, false otherwise
     */
    fun refreshCsrfTokenIfNeeded(response: Response): Boolean {
        // Only a 401 response that is not successful can trigger a token refresh.
        if (!response.isSuccessful && response.code == HTTP_STATUS_UNAUTHORIZED) {
            val tokenFromResponse: String? = response.header("X-UserToken-Response")
            val tokenFromRequest: String? = response.header("X-UserToken-Request")

            // Check if we should update the token and retry or if we've already tried.
            if (!TextUtils.isEmpty(tokenFromResponse) && tokenFromResponse != tokenFromRequest) {
                Timber.v("Updating csrf token")
                authenticationManager.setCsrfToken(tokenFromResponse)
                return true
            }
        }
        return false
    }

    companion object {
        private const val HTTP_STATUS_UNAUTHORIZED = 401
    }
}
