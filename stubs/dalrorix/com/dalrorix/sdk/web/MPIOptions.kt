// Stand-in for the indoor-map SDK's option types (outside code not available here): the options
// this project and the in-tree managers pass to the map, written from their calls. Camera options
// turn into bridge structs that name nodes and polygons by id.
package com.dalrorix.sdk.web

import com.dalrorix.sdk.models.MPIMap
import com.dalrorix.sdk.models.MPINavigatable
import kotlinx.serialization.Serializable

class MPIOptions {
    /** How a venue is first shown: the map (floor) to open, labels, background colour. */
    @Serializable
    data class ShowVenue(
        val firstMapId: String? = null,
        val labelAllLocationsOnInit: Boolean? = null,
        val backgroundColor: String? = null,
    )

    @Serializable
    data class Path(
        val color: String? = null,
        val pulseColor: String? = null,
        val nearRadius: Double? = null,
        val farRadius: Double? = null,
        val drawDuration: Double? = null,
    )

    @Serializable
    data class Journey(
        val connectionTemplateString: String? = null,
        val departureMarkerTemplateString: String? = null,
        val destinationMarkerTemplateString: String? = null,
        val stepTemplateString: String? = null,
        val pathOptions: Path? = null,
        val polygonHighlightColor: String? = null,
    )

    @Serializable
    data class CameraSetSafeAreaInsets(
        val top: Double,
        val left: Double,
        val bottom: Double,
        val right: Double,
    )

    @Serializable
    data class CameraAnimation(val duration: Double? = null)

    @Serializable
    data class FocusOn(val duration: Double? = null)

    @Serializable
    data class CameraInteractionsSetOptions(
        val zoom: Boolean? = null,
        val pan: Boolean? = null,
        val rotationAndTilt: Boolean? = null,
    )

    @Suppress("ClassName")
    enum class CAMERA_DIRECTION { UP, DOWN, LEFT, RIGHT }

    /** A camera transform as sent over the bridge: the position is a node id or a coordinate. */
    @Serializable
    data class CameraTransformBridge(
        val rotation: Double? = null,
        val tilt: Double? = null,
        val zoom: Double? = null,
        val positionNodeId: String? = null,
        val positionCoordinate: MPIMap.MPICoordinate? = null,
    )

    data class CameraTransformNode(
        val rotation: Double? = null,
        val tilt: Double? = null,
        val zoom: Double? = null,
        val position: MPINavigatable.MPINode? = null,
    ) {
        fun toBridgeStruct() = CameraTransformBridge(rotation, tilt, zoom, positionNodeId = position?.id)
    }

    data class CameraTransformCoordinate(
        val rotation: Double? = null,
        val tilt: Double? = null,
        val zoom: Double? = null,
        val position: MPIMap.MPICoordinate? = null,
    ) {
        fun toBridgeStruct() = CameraTransformBridge(rotation, tilt, zoom, positionCoordinate = position)
    }

    @Serializable
    data class CameraTargetsBridge(
        val nodes: List<String>? = null,
        val polygons: List<String>? = null,
    )

    /** What the camera frames: nodes, polygons, or both. */
    data class CameraTargets(
        val nodes: List<MPINavigatable.MPINode>? = null,
        val polygons: List<MPINavigatable.MPIPolygon>? = null,
    ) {
        fun toBridgeStruct() = CameraTargetsBridge(nodes?.map { it.id }, polygons?.map { it.id })
    }
}
