package authapi

import com.zennetec.sdk.auth.AuthenticationManager

/**
 * Gives the SDK's authentication manager for the indoor-map service's requests.
 */
interface Provider {
    /**
     * The manager of the active session; when there is none the failure comes back in the
     * Result, not thrown.
     */
    fun getAuthenticationManager(): Result<AuthenticationManager>
}
