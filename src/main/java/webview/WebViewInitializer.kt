/*
 * An open WebViewClient subclass with an initialize method that takes a WebView and client
 * delegates and changes no state.
 */
package webview

import android.annotation.SuppressLint
import android.webkit.WebViewClient
import com.zennetec.sdk.mam.ui.views.WebView

@SuppressLint("MAMProgrammaticViewDerivationIssue")
open class WebViewInitializer : WebViewClient() {
    fun initialize(
        webview: WebView,
        webviewClientDelegates: WebViewClientDelegates,
    ) {}
}
