/*
 * Overrides AppAuth's AuthState so the access token is always a fixed string and a token refresh
 * builds its request from fixed client, scope and refresh-token values.
 */
package app.auth2

import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.GrantTypeValues
import net.openid.appauth.TokenRequest

class MockTokenProvider(
    private val serviceConfig: AuthorizationServiceConfiguration,
) : AuthState() {

    override fun getAccessToken(): String? = "mockAccessToken"

    /**
     * Uses the injected service configuration, so the refresh request targets whichever token
     * endpoint that configuration describes.
     */
    override fun createTokenRefreshRequest(): TokenRequest {
        return TokenRequest.Builder(
            serviceConfig,
            "mockClientId",
        )
            .setGrantType(GrantTypeValues.REFRESH_TOKEN)
            .setScope("scope")
            .setRefreshToken("refreshToken")
            .build()
    }

    companion object
}
