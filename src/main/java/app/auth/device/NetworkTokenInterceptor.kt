package app.auth.device

import com.zennetec.sdk.RestClient
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject

/**
 * Carries the device network token (device trust) on the REST calls to the active instance, in the
 * glide_tdn_tkn header (the name PreAuthService and WebViewClientNetworkTokenHandler use). Requests
 * to other hosts, or without a cached token, go out unchanged.
 */
class NetworkTokenInterceptor @Inject constructor(
    private val sessionManager: RestClient,
    private val deviceRegistrationManager: DeviceRegistrationManager,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val instanceUrl = sessionManager.instanceUrl ?: return chain.proceed(request)
        if (request.url.host != instanceUrl.toHttpUrlOrNull()?.host) return chain.proceed(request)
        val token = runBlocking { deviceRegistrationManager.generateCachedDeviceNetworkToken(instanceUrl) }
            ?: return chain.proceed(request)
        return chain.proceed(request.newBuilder().header(TOKEN_NAME, token).build())
    }

    private companion object {
        const val TOKEN_NAME = "glide_tdn_tkn"
    }
}
