package app.di.auth

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import app.auth.device.WebViewClientNetworkTokenHandler
import webview.WebViewInitializer
import javax.inject.Inject

/**
 * A WebViewInitializer that passes HTTP error responses and outgoing requests to the
 * WebViewClientNetworkTokenHandler.
 */
open class NetworkTokenWebViewClient @Inject constructor(
    private val webViewClientNetworkTokenHandler: WebViewClientNetworkTokenHandler,
) : WebViewInitializer() {

    /**
     * Lets the WebViewClientNetworkTokenHandler handle the error response first. The default handling
     * only runs when the handler did not handle it.
     */
    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        when {
            // A true result means the handler consumed the error, so the default handling is
            // skipped.
            webViewClientNetworkTokenHandler.handleErrorResponse(errorResponse) -> { /* do nothing */ }
            else -> super.onReceivedHttpError(view, request, errorResponse)
        }
    }

    /**
     * Passes every outgoing request to the WebViewClientNetworkTokenHandler before the default handling.
     */
    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        // A null request is still passed to the default handling, only the handler is skipped.
        request?.let {
            webViewClientNetworkTokenHandler.handleRequest(it)
        }
        // The handler's result is not used to answer the request; the default response is always
        // returned.
        return super.shouldInterceptRequest(view, request)
    }
}
