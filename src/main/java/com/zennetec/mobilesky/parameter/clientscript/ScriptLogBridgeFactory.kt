/*
 * Injectable factory giving each new ScriptLogBridge the injected logger; each call yields a fresh
 * session id.
 */
package com.zennetec.mobilesky.parameter.clientscript

import javax.inject.Inject

class ScriptLogBridgeFactory @Inject constructor(private val clientScriptLogger: ClientScriptLogger) {

    /**
     * Creates a [ScriptLogBridge].
     */
    fun createScriptLogBridge(): ScriptLogBridge {
        return ScriptLogBridge(clientScriptLogger)
    }
}
