/*
 * Returns true only when a saved Bundle is given and WebView.restoreState returns a restored
 * history from it.
 */
package app.ui.webview

import android.os.Bundle
import android.webkit.WebView
import javax.inject.Inject

class WebViewStateRestorer @Inject constructor() {
    fun restoreWebState(webView: WebView, bundleState: Bundle?): Boolean {
        return bundleState != null && webView.restoreState(bundleState) != null
    }
}
