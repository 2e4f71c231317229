package com.zennetec.mobilesky.parameter.clientscript

import android.webkit.JavascriptInterface
import com.zennetec.sdk.scripts.JsBridge
import kotlinx.coroutines.runBlocking
import java.util.UUID

/**
 * Bridge relaying client script log messages to [ClientScriptLogger].
 */
class ScriptLogBridge(private val clientScriptLogger: ClientScriptLogger) : JsBridge {
    // Random id created once per bridge and passed along with every logged message
    private val sessionId = UUID.randomUUID().toString()

    override val name: String
        get() = "ScriptLogBridge"

    /**
     * Blocks until [ClientScriptLogger.log] finishes; falls back to the default logging
     * when it returns false.
     */
    @JavascriptInterface
    override fun log(message: String) = runBlocking {
        var details = message

        // The logger reports false when it did not handle the message, and only then does the
        // default JsBridge logging run.
        if (!clientScriptLogger.log(details, sessionId)) {
            super.log(details)
        }
    }
}
