/*
 * Handles link clicks and resource loading for a web view that shows Media Html content. Each
 * clicked URL goes to the deep link handler on the computation scheduler, and the result is routed
 * into the fragment stack on the main thread, so the web view never navigates by itself. While the
 * app is in offline mode, requests are answered from cached web resources when a match exists.
 */
package com.zennetec.mobilesky.ui.documents.templates.cells

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.lifecycle.LifecycleObserver
import app.di.auth.NetworkTokenWebViewClient as BaseWebViewClient
import com.zennetec.mobilesky.deeplink.DeepLinkRouter
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStackManager
import com.zennetec.mobilesky.utils.DeepLinkHandler
import com.zennetec.sdk.rest.models.general.UrlModel
import com.zennetec.sdk.offline.OfflineCacheManager as OfflineRepository
import app.auth.device.WebViewClientNetworkTokenHandler as NetworkTokenHandler
import io.reactivex.rxkotlin.subscribeBy
import app.resources2.OfflineModeManager as OfflineModeTracker
import timber.log.Timber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * A web view client used by Media Html cells in order to handle clicked urls
 */
class MediaHtmlWebViewClient(
    private val offlineRepository: OfflineRepository,
    private val offlineModeTracker: OfflineModeTracker,
    private val linkManager: DeepLinkHandler,
    private val linkHandlingResultRouter: DeepLinkRouter,
    private val dynamicMenuHandler: ScreenStackManager?,
    private val webViewClientNetworkTokenHandler: NetworkTokenHandler,
) : BaseWebViewClient(webViewClientNetworkTokenHandler), LifecycleObserver {

    /**
     * Both overloads of this callback lead into openLink, so the string form and the request form
     * behave the same.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String) = openLink(view, url)

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest) =
        openLink(view, request.url.toString())

    private fun openLink(view: WebView, url: String): Boolean {
        linkManager.handleUrlModel(view.context, UrlModel(url))
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(Timber.Forest::e) { linkHandlingResultRouter.routeInFragmentStack(it, dynamicMenuHandler, url) }

        // Returns true at once, before the handler finishes, which tells the web view not to load
        // the URL itself. Errors from the handler are only logged.
        return true
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        // When the app is not in offline mode, no request is intercepted and everything loads
        // normally.
        if (!offlineModeTracker.isOffline()) return super.shouldInterceptRequest(view, request)

        val url = request?.url.toString()
        if (url.startsWith("data:") || url.startsWith("file://")) {
            // Let the webview deal with data urls and files, we don't need
            // to interfere here.
            return super.shouldInterceptRequest(view, request)
        }

        // The lookup uses the full URL string. A hit becomes a response built from the cached MIME
        // type, encoding and data.
        val webResource = offlineRepository.findWebResource(url)
        return if (webResource != null) {
            // If we have a matching web resource entity, serve it from
            // the offline repository
            WebResourceResponse(
                webResource.mimeType(),
                webResource.encoding(),
                webResource.data(),
            )
        } else {
            // The resource is not cached, let the webview load it as usual.
            super.shouldInterceptRequest(view, request)
        }
    }
}
