package com.zennetec.sdk.rest.models.custom_map

/**
 * Indoor mapping engine a custom map template asks for.
 */
enum class MapProvider {
    ServiceNow,
    DalroRix,
}
