/*
 * Blue dot tracking states, with no SerialName, so constants serialize by name.
 */
package com.dalrorix.sdk.models

import kotlinx.serialization.Serializable

@Serializable
enum class MPIBlueDotState {
    NOT_LISTENING,
    LISTENING,
    HAS_POSITION,
    HAS_INDOOR_POSITION,
    LOCATION_UNCERTAIN
}
