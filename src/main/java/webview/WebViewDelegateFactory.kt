package webview

/** Makes the delegates of the app's WebView clients. */
interface WebViewDelegateFactory
