package com.zennetec.sdk.rest.models.custom_map

/**
 * Kind of indoor location provider a custom map names; only INDOOR_ATLAS gives a location lifecycle.
 */
enum class CustomLocationProviderType {
    INDOOR_ATLAS,
}
