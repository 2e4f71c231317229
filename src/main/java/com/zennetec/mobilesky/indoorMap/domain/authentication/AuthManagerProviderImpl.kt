package com.zennetec.mobilesky.indoorMap.domain.authentication

import authapi.Provider
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.auth.AuthenticationManager

/**
 * A Service that provides instance of the service now [AuthenticationManager].
 *
 * @param serviceNow An instance of Service Now SDK.
 */
internal class AuthManagerProviderImpl(private val serviceNow: RestClient) : Provider {

    /**
     * A null auth context, for example with no active session, becomes
     * FailedToGetAuthenticationManager rather than a thrown exception.
     */
    override fun getAuthenticationManager(): Result<AuthenticationManager> {
        return serviceNow.getAuthContext()?.let {
            Result.success(it)
        } ?: run {
            Result.failure(AuthFailure.FailedToGetAuthenticationManager)
        }
    }
}
