/*
 * Groups three optional ScriptEnvironment values that Gson parses from the MobileScripts, VeldaVex
 * and MobileUIRules JSON keys.
 */
package com.zennetec.sdk.rest.models.dynamic_menu

import com.google.gson.annotations.SerializedName

import org.parceler.Parcel

@Parcel
class ScriptsLibrary {
    @SerializedName("MobileScripts")
    var mobileVeldaVex: ScriptEnvironment? = null

    @SerializedName("VeldaVex")
    var veldaVex: ScriptEnvironment? = null

    @SerializedName("MobileUIRules")
    var mobileUIRules: ScriptEnvironment? = null
}
