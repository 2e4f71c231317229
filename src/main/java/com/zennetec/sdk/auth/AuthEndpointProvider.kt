/*
 * Builds the OAuth authorize and token endpoint URIs from the session's instance URL. The
 * authorize URI gets a reauth or logout flag, a client type when debugging, and a cached device
 * network token when one exists.
 */
package com.zennetec.sdk.auth

import android.net.Uri
import com.zennetec.sdk.ChatSession
import app.auth.device.DeviceRegistrationManager
import kotlinx.coroutines.runBlocking

class AuthEndpointProvider
@javax.inject.Inject
constructor(
    private val clientTypeRequestHeader: String,
    private val environment: ChatSession,
    private val deviceRegistrationManager: DeviceRegistrationManager,
) {

    private fun appendClientType(builder: Uri.Builder): Uri.Builder {
        // The client_type parameter is added only when the session is in debug mode.
        if (environment.isDebugMode) {
            builder.appendQueryParameter("client_type", clientTypeRequestHeader)
        }
        return builder
    }

    private fun appendReauthParam(builder: Uri.Builder, reauthEndpoint: Boolean): Uri.Builder {
        // Exactly one flag is set to true: reauth=true when reauthEndpoint is true, otherwise
        // logoutfirst=true.
        builder.appendQueryParameter(if (reauthEndpoint) "reauth" else "logoutfirst", "true")
        return builder
    }

    private fun appendNetworkToken(builder: Uri.Builder): Uri.Builder {
        // runBlocking blocks the calling thread until the suspend call returns. A null token adds
        // no parameter.
        val networkToken: String? = runBlocking {
            deviceRegistrationManager.generateCachedDeviceNetworkToken(environment.instanceUrl)
        }
        if (networkToken != null) {
            builder.appendQueryParameter("glide_tdn_tkn", networkToken)
        }
        return builder
    }

    fun buildAuthEndpoint(reauthEndpoint: Boolean): Uri {
        // path() replaces any path already on the instance URL. Query parameters are appended in
        // this order: the flag, client_type, then glide_tdn_tkn.
        return Uri.parse(environment.instanceUrl)
            .buildUpon()
            .path("oauth_auth.do")
            .run { appendReauthParam(this, reauthEndpoint) }
            .run { appendClientType(this) }
            .run { appendNetworkToken(this) }
            .build()
    }

    fun buildTokenEndpoint(): Uri {
        return Uri.parse(environment.instanceUrl).buildUpon().path("oauth_token.do").build()
    }
}
