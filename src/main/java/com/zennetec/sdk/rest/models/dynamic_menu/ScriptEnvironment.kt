package com.zennetec.sdk.rest.models.dynamic_menu

import ca.c

import com.google.gson.JsonElement

import org.parceler.Parcel

/**
 * Serialized names come from the capitalized keys; the parcel form is produced by the companion
 * Parcelable class.
 */
@Parcel
class ScriptEnvironment {
    @c("Version")
    var version: String? = null

    @c("Scripts")
    var scripts: MutableList<String?>? = null

    @c("ScriptVariables")
    var scriptVariables: JsonElement? = null
}
