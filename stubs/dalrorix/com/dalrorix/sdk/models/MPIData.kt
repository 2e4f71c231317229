// Stand-in for the indoor-map SDK's venue data (outside code not available here): the maps
// (floors) and locations of a venue, decoded from the venue response's JSON.
package com.dalrorix.sdk.models

import com.dalrorix.sdk.safeDecodeFromString
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class MPIData(
    val maps: List<MPIMap> = emptyList(),
    val locations: List<MPINavigatable.MPILocation> = emptyList(),
) {
    companion object {
        /** The venue's data, or null when the response is not venue JSON. */
        fun fromVenueResponse(venueResponse: MPIVenueResponse): MPIData? =
            Json.safeDecodeFromString<MPIData>(venueResponse.data)
    }
}
