/*
 * Keeps navigations out of the web view. Every URL the page tries to open goes to the deep link
 * handler, and the result is routed through the screen stack. Each finished page is reported as an
 * event stream. While the offline mode manager reports offline, requests are served from the
 * offline cache. Both shouldOverrideUrlLoading overloads go through openUrl. pageFinishedEvents is
 * fed by onPageFinished. Request interception checks offline state first, then the URL scheme,
 * then the cache.
 */
package com.zennetec.mobilesky.ui.documents.templates.cells

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.lifecycle.LifecycleObserver
import app.auth.device.WebViewClientNetworkTokenHandler
import com.zennetec.mobilesky.deeplink.DeepLinkRouter
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStackManager
import com.zennetec.mobilesky.utils.DeepLinkHandler
import com.zennetec.sdk.offline.OfflineCacheManager
import com.zennetec.sdk.rest.models.general.UrlModel
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.resources2.OfflineModeManager
import app.di.auth.NetworkTokenWebViewClient
import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Hands loaded URLs to the link manager instead of loading them in the web view, and intercepts
 * requests in the web view in order to return cached content when offline.
 */
class OfflineWebViewClient(
        private val offlineRepository: OfflineCacheManager,
        private val offlineModeTracker: OfflineModeManager,
        private val linkManager: DeepLinkHandler,
        private val linkHandlingResultRouter: DeepLinkRouter,
        private val fragmentStackManager: ScreenStackManager?,
        webViewClientNetworkTokenHandler: WebViewClientNetworkTokenHandler)
    : NetworkTokenWebViewClient(webViewClientNetworkTokenHandler), LifecycleObserver {

    /**
     * A PublishSubject delivers only to current subscribers, so a page that finishes before anyone
     * subscribes is not replayed.
     */
    private val pageFinishedSubject: PublishSubject<Any> = PublishSubject.create()
    /**
     * hide() exposes only the Observable side, so outside code can listen but cannot emit.
     */
    val pageFinishedEvents: Observable<Any> = pageFinishedSubject.hide()

    /**
     * Older platform overload. It shares openUrl with the request-based overload, so both paths
     * behave the same.
     */
    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return openUrl(view, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return openUrl(view, request.url.toString())
    }
    private fun openUrl(view: WebView, url: String) : Boolean {
        val urlModel = UrlModel(url)
        // The handler's work runs on the computation scheduler, and its result comes back on the
        // main thread, where the routing to the screen stack runs.
        val nextCall = linkManager.handleUrlModel(view.context, urlModel)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())

        // Errors are only logged. A result is routed along with the possibly null stack manager
        // and the original URL. The subscription is not stored, so nothing here can cancel it.
        nextCall.subscribeBy(Timber.Forest::e)
        { linkHandlingResult -> linkHandlingResultRouter.routeInFragmentStack(linkHandlingResult, fragmentStackManager, url) }
        // Returns true before handling finishes. The web view never loads the URL itself, even if
        // handling later fails.
        return true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // The emitted object carries no data. Subscribers learn only that some page finished, not
        // which one.
        pageFinishedSubject.onNext(Any())
    }

    /**
     * Used to load data from the cache when offline, if there is a matching item. Otherwise,
     * falls through to the default handling.
     *
     * Note that it only intercepts real URLs (not the `data:` or `file://` schemes).
     */
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        // While online, every request follows the default path and the cache is never consulted.
        if(!offlineModeTracker.isOffline)
        {
            return super.shouldInterceptRequest(view, request)
        }

        // For a null request the safe call gives null, and toString turns that into the text
        // "null", which then goes through the checks below.
        val urlString = request?.url.toString()
        if(urlString.startsWith("data:") || urlString.startsWith("file://"))
        {
            return super.shouldInterceptRequest(view, request)
        }
        // The lookup is keyed by the full URL string, including any query part.
        val resource = offlineRepository.getAttachmentInfo(urlString)
        return if (resource != null) {
            // Mime type and charset come from the cached entry, and the web view reads the
            // response body from its stream.
            WebResourceResponse(resource.getMimeType(), resource.parseCharset(), resource.stream)
        } else {
            super.shouldInterceptRequest(view, request)
        }
    }
}
