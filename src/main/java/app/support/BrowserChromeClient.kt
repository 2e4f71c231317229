package app.support

import android.webkit.WebChromeClient

/**
 * A wrapper class for Webview Client to allow the handling of default behaviors. This is the default
 * implementation, and can be overridden to change the behavior
 */
open class BrowserChromeClient : WebChromeClient()
