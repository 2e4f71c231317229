package com.zennetec.sdk.rest.models.visualization

import com.google.gson.JsonObject

/**
 * Copies the properties of [source] that the typed model does not know ([knownKeys]) and that
 * [target] does not have yet into [target], so settings the app does not read still reach the
 * instance.
 */
internal fun copyUnknownProperties(knownKeys: Set<String>, source: JsonObject?, target: JsonObject) {
    source?.entrySet()?.forEach { (key, value) ->
        if (key !in knownKeys && !target.has(key)) {
            target.add(key, value)
        }
    }
}
