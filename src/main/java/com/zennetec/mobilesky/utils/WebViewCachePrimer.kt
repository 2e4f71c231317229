/*
 * Warms the WebView cache once the homepage tracker reports authorized loading. An observer starts
 * a coroutine on the io dispatcher that walks the provider's URL entries in order. Each entry must
 * suit the API version, and the app must be online with a network. A passing entry is loaded on
 * the main dispatcher in a WebView from the authenticated provider, with the adaptive-auth client
 * attached.
 */
package com.zennetec.mobilesky.utils

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import app.velvirex.AuthenticatedWebViewProvider
import app.di.auth.NetworkTokenWebViewClient
import app.homepage.HomepageLoadingCompleteTracker
import app.resources2.AppDispatchers
import app.resources2.OfflineModeManager
import com.zennetec.sdk.ApiVersion
import com.zennetec.sdk.rest.models.general.UrlModel
import com.zennetec.sdk.utils.NetworkConnectivityMonitor
import webview.WebViewClientDelegates
import timber.log.Timber
import reporting.ErrorReporter
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Primes the WebView cache by loading the provided sites once the homepage has finished loading.
 */
class WebViewCachePrimer @Inject constructor(
    private val authenticatedWebViewProvider: AuthenticatedWebViewProvider,
    private val apiVersion: ApiVersion,
    private val homepageLoadingCompleteTracker: HomepageLoadingCompleteTracker,
    private val adaptiveAuthWebViewClientProvider: Provider<NetworkTokenWebViewClient>,
    private val webviewClientDelegates: WebViewClientDelegates,
    private val offlineModeTracker: OfflineModeManager,
    private val connectivityHelper: NetworkConnectivityMonitor,
    private val cachePrimerSiteProvider: UrlEntryProvider,
    private val coroutineDispatchers: AppDispatchers
) {

    /**
     * Initialize the cache primer
     */
    fun initialize(lifecycleOwner: LifecycleOwner) {
        // Observe when homepage loading is complete
        homepageLoadingCompleteTracker.authorized.observe(lifecycleOwner) { isComplete: Boolean ->
            onHomepageLoaded(isComplete)
        }
    }

    private fun onHomepageLoaded(isComplete: Boolean) {
        Timber.d("Loading complete: $isComplete")
        // A false value does nothing. Each true value starts a new priming pass, so repeated true
        // emissions load the sites again.
        if (!isComplete) return

        // A new scope is built for each pass and not stored, so the pass is not tied to the
        // lifecycle owner.
        CoroutineScope(coroutineDispatchers.ioContext)
            .launch {
                cachePrimerSiteProvider.getUrlEntries().forEachIndexed { index, entry ->
                    if (index > 0) delay(2000L)
                    primeWebViewCache(entry)
                }
            }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private suspend fun primeWebViewCache(entry: UrlEntryProvider.UrlEntry) {
        // Each skip is reported, and the entry returns early without touching a WebView.
        if (!entry.applicablePredicate(apiVersion)) {
            ErrorReporter.report("skipping priming webview cache for ${entry.url}; not applicable for current instance")
            return
        }

        if (offlineModeTracker.isOffline()) {
            ErrorReporter.report("In offline mode - skipping priming webview cache for ${entry.url}")
            return
        }

        if (!connectivityHelper.hasInternet()) {
            ErrorReporter.report("No network detected - skipping priming webview cache for ${entry.url}")
            return
        }

        // WebView setup must run on the main thread, hence the switch from the io dispatcher.
        withContext(coroutineDispatchers.mainContext) {
            val webView = authenticatedWebViewProvider.get()
            ErrorReporter.report("Kicking off webview cache primer for ${entry.url} on $webView")

            val settings = webView.settings
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.databaseEnabled = true

            // The client is attached and initialized before loadUrl, so the first page load
            // already goes through it.
            val webViewClient = adaptiveAuthWebViewClientProvider.get()
            webView.webViewClient = webViewClient
            webViewClient.initialize(webView, webviewClientDelegates)

            webView.loadUrl(UrlModel(entry.url))
        }
    }
}
