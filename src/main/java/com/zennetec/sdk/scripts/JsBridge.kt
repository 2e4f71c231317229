package com.zennetec.sdk.scripts

import android.webkit.JavascriptInterface

/**
 * A bridge exposed to the scripts running in a webview
 */
interface JsBridge {
    val name: String

    /**
     * Only methods annotated this way can be called from page scripts; log and error give scripts
     * a way to report into the app log.
     */
    @JavascriptInterface
    @Throws(InterruptedException::class)
    fun log(message: String) {
        l70.a_2.a.a("JsBridge logs: $message")
    }

    @JavascriptInterface
    fun error(message: String) {
        l70.a_2.a.d("JsBridge logs: $message")
    }
}
