package com.zennetec.mobilesky.parameter.clientscript

import android.webkit.JavascriptInterface
import com.zennetec.sdk.scripts.JsBridge

/**
 * Bridge exposing the current scope to JavaScript running in a WebView.
 * Falls back to "global" when no scope is set.
 */
class ScopeBridge(private val scope: String?) : JsBridge {

    /**
     * Both null and empty scope report "global" to the script.
     */
    @JavascriptInterface
    fun getValue(): String = if (scope.isNullOrEmpty()) "global" else scope

    /**
     * This name is the key under which the bridge is exposed to JavaScript.
     */
    override val name: String
        get() = "ScopeBridge"

    companion object
}
