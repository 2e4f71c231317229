/*
 * Holds a script environment read from JSON by Gson: a version string, a list of script strings
 * and free-form script variables.
 */
package com.zennetec.sdk.rest.models.dynamic_menu

import com.google.gson.annotations.SerializedName

import com.google.gson.JsonElement

import org.parceler.Parcel

@Parcel
class ScriptEnvironment {
    @SerializedName("Version")
    var version: String? = null

    @SerializedName("Scripts")
    var scripts: MutableList<String?>? = null

    @SerializedName("ScriptVariables")
    var scriptVariables: JsonElement? = null
}
