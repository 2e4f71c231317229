/*
 * Starts an AppAuth authorization request for the given service configuration, using the client id
 * and redirect URI from AppConstants. The response type "code" selects the authorization code
 * flow, and the returned builder is left for callers to finish and build.
 */
package com.zennetec.sdk.auth

import android.net.Uri
import com.zennetec.sdk.AppConstants
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationServiceConfiguration
import javax.inject.Inject

internal class SessionIdProvider @Inject constructor(
    private val constants: AppConstants,
) {
    fun buildAuthorizationRequest(
        authorizationServiceConfiguration: AuthorizationServiceConfiguration,
    ): AuthorizationRequest.Builder {
        // The redirect URI string is parsed into a Uri here, so the constant must be in URI form.
        return AuthorizationRequest.Builder(
            authorizationServiceConfiguration,
            constants.clientId,
            "code",
            Uri.parse(constants.redirectUri),
        )
    }
}
