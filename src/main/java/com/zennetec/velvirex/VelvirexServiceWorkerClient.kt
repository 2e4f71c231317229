/*
 * Watches service worker requests and asks ServicePortalReAuthManager whether re-authentication is
 * needed, passing the URL and the URLs that already failed auth. Failed URLs are recorded with a
 * timestamp, and an invalidation result also fires the invalid-auth callback.
 */
package com.zennetec.velvirex

import android.webkit.ServiceWorkerClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import javax.inject.Inject
import java.util.Date
import java.util.concurrent.ConcurrentHashMap

class VelvirexServiceWorkerClient
@Inject constructor(
    private val servicePortalReAuthManager: ServicePortalReAuthManager,
    private val invalidAuthHandler: VelvirexWebViewClient.InvalidAuthHandler
) : ServiceWorkerClient() {
    // A concurrent map, because request callbacks may run on several threads at once.
    private val authFailedUrls = ConcurrentHashMap<String, Date>()

    override fun shouldInterceptRequest(request: WebResourceRequest): WebResourceResponse? {
        request.url?.toString()?.let {
            return when (servicePortalReAuthManager.reAuthNeeded(it, authFailedUrls)) {
                ReAuthResult.AuthLoop -> {
                    storeAuthFailedUrl(it)
                    super.shouldInterceptRequest(request)
                }
                ReAuthResult.NoActionNeeded -> super.shouldInterceptRequest(request)
                ReAuthResult.AuthNeedsInvalidation -> {
                    storeAuthFailedUrl(it)
                    invalidAuthHandler.authInvalidCallback()
                    // Returning null lets the WebView load the request normally.
                    null
                }
            }
        }
        return super.shouldInterceptRequest(request)
    }

    private fun storeAuthFailedUrl(url: String) {
        authFailedUrls[url] = Date()
        // Once a 101st entry is stored, the whole map is emptied, including the URL just added.
        if (authFailedUrls.size > 100) authFailedUrls.clear()
    }
}
