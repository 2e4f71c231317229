/*
 * Supplies the analytics library with an access token taken from the REST client's current
 * environment and auth provider.
 */
package com.zennetec.sdk.analytics

import com.zennetec.analytics.valk.ISNAnalyticsAuthTokenProvider
import com.zennetec.sdk.RestClient
import javax.inject.Inject

class ServiceNowAuthTokenProvider @Inject constructor(
    serviceNow: RestClient
) : ISNAnalyticsAuthTokenProvider {

    private val serviceNowClient: RestClient = serviceNow

    override fun getAuthToken(): String? {
        val environment = serviceNowClient.getEnvironment()
        val authProvider = environment?.getAuthProvider()
        // blockingGet waits on the calling thread for the token. A missing environment or auth
        // provider yields null instead.
        return authProvider?.getAccessTokenAsync()?.blockingGet()
    }
}
