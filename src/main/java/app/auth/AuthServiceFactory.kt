package app.auth

import app.auth2.MockTokenProvider
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration

/**
 * Chooses between the mock token provider and the real service.
 */
abstract class AuthServiceFactory {

    companion object {

        /**
         * Determines whether the token provider should be mocked.
         * `true` : creates a mock token provider for the given configuration
         * `false`: creates the real service for the given configuration
         */
        @JvmStatic
        fun createAuthService(serviceConfig: AuthorizationServiceConfiguration, isMocked: Boolean): AuthState =
            if (isMocked) {
                // The mock provider is returned wherever type c is expected.
                MockTokenProvider(serviceConfig)
            } else {
                AuthState(serviceConfig)
            }
    }
}
