package com.zennetec.sdk.rest.models.dynamic_menu

import ca.c

import org.parceler.Parcel

/**
 * Each of the three fields is a ScriptEnvironment that may be absent in the payload.
 */
@Parcel
class ScriptsLibrary {
    @c("MobileScripts")
    var mobileVeldaVex: ScriptEnvironment? = null

    @c("VeldaVex")
    var veldaVex: ScriptEnvironment? = null

    @c("MobileUIRules")
    var mobileUIRules: ScriptEnvironment? = null
}
