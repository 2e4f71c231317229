/*
 * Lists the reasons for a blue-dot state change, and declaration order fixes each ordinal.
 */
package com.dalrorix.sdk.models

import kotlinx.serialization.Serializable

@Serializable
enum class MPIBlueDotStateReason {
    OUTSIDE_MAP,
    NO_POSITIONS_PROVIDED,
    GEOLOCATION_PROVIDER_ERROR,
    CUSTOM_GEOLOCATION_PROVIDER_ERROR
}
