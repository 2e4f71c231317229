// Stand-in for the indoor-map SDK's venue data (outside code not available here): the maps
// (floors), locations, polygons and nodes of a venue, decoded from the venue response's JSON and
// linked as the SDK links them (a location's polygons and nodes, a polygon's or node's map).
package com.dalrorix.sdk.models

import com.dalrorix.sdk.safeDecodeFromString
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class MPIData(
    val maps: List<MPIMap> = emptyList(),
    val locations: List<MPINavigatable.MPILocation> = emptyList(),
    val polygons: List<MPINavigatable.MPIPolygon> = emptyList(),
    val nodes: List<MPINavigatable.MPINode> = emptyList(),
) {
    companion object {
        /** The venue's data, or null when the response is not venue JSON. */
        fun fromVenueResponse(venueResponse: MPIVenueResponse): MPIData? =
            Json.safeDecodeFromString<MPIData>(venueResponse.data)?.also { it.link() }
    }

    private fun link() {
        for (polygon in polygons) {
            polygon.map = maps.firstOrNull { it.id == polygon._map }
            polygon.locations = locations.filter { location -> location._polygons.any { it.id == polygon.id } }
        }
        for (node in nodes) node.map = maps.firstOrNull { it.id == node._map }
        for (location in locations) {
            location.polygons = polygons.filter { polygon -> location._polygons.any { it.id == polygon.id } }
            location.nodes = nodes.filter { node -> location._nodes.any { it.node == node.id } }
        }
    }
}
