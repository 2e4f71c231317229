package com.zennetec.sdk.auth

/**
 * Why the stored sign-in state of an instance changed (AuthenticationManager.saveAuthState): a new
 * sign-in, a refreshed access token, or only a new CSRF token. Listeners hear of the first two
 * (SessionCallbacks.onAttachmentsSynced).
 */
enum class AuthUpdateReason {
    NEW_TOKEN,
    REFRESH_TOKEN,
    NEW_CSRF_TOKEN,
}
