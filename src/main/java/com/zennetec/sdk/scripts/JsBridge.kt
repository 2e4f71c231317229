package com.zennetec.sdk.scripts

import android.webkit.JavascriptInterface
import timber.log.Timber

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
        Timber.d("JsBridge logs: $message")
    }

    @JavascriptInterface
    fun error(message: String) {
        Timber.e("JsBridge logs: $message")
    }
}
