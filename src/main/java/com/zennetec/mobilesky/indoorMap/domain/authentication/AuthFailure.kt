/*
 * Sealed exception whose three singleton cases mark failed manager lookup, token fetch and token
 * refresh.
 */
package com.zennetec.mobilesky.indoorMap.domain.authentication

internal sealed class AuthFailure : Exception() {
    object FailedToGetAuthenticationManager : AuthFailure()

    object FailedToGetAccessToken : AuthFailure()

    object FailedToRefreshAccessToken : AuthFailure()
}
