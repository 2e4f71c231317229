package app.auth.device

import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.zennetec.sdk.RestClient
import kotlinx.coroutines.runBlocking
import javax.inject.Inject

/**
 * Carries the device network token (device trust) into the web views that load pages of the active
 * instance. A web view cannot add headers to its own requests, so the token travels as a cookie of
 * the instance, under the name the token has in the REST calls (glide_tdn_tkn).
 */
class WebViewClientNetworkTokenHandler @Inject constructor(
    private val sessionManager: RestClient,
    private val deviceRegistrationManager: DeviceRegistrationManager,
) {
    /** Before a request to the active instance, sets the current device token cookie (when device trust has one). */
    fun handleRequest(request: WebResourceRequest) {
        val instanceUrl = sessionManager.instanceUrl ?: return
        if (request.url.host != Uri.parse(instanceUrl).host) return
        val token = runBlocking { deviceRegistrationManager.generateCachedDeviceNetworkToken(instanceUrl) } ?: return
        CookieManager.getInstance().setCookie(instanceUrl, "$TOKEN_NAME=$token")
    }

    /**
     * An error answer is never consumed here (false): the web view handles it as usual. The token
     * cookie is renewed on the next request.
     */
    fun handleErrorResponse(errorResponse: WebResourceResponse?): Boolean = false

    private companion object {
        const val TOKEN_NAME = "glide_tdn_tkn"
    }
}
