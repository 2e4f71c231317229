package webview

/**
 * The session-bound helpers that the app's WebView clients share; screens with web content get it
 * injected and hand it to their WebView client.
 */
interface WebViewClientDelegates
