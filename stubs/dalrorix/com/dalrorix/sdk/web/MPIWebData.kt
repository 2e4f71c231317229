// Stand-in for the indoor-map SDK's bridge data (outside code not available here): the payloads
// the in-tree camera manager sends, each encoded to JSON by toSafeString(). The payloads of the
// other in-tree managers are not written yet.
package com.dalrorix.sdk.web

import com.dalrorix.sdk.models.MPIDirections
import com.dalrorix.sdk.safeEncodeToString
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

class MPIWebData {
    @Serializable
    data class TempCoordinate(val lat: Double, val lon: Double)

    @Serializable
    data class CameraAnimateNode(val config: MPIOptions.CameraTransformBridge, val options: MPIOptions.CameraAnimation?) {
        fun toSafeString() = Json.safeEncodeToString(this) ?: ""
    }

    @Serializable
    data class CameraAnimateCoordinate(val config: MPIOptions.CameraTransformBridge, val options: MPIOptions.CameraAnimation?) {
        fun toSafeString() = Json.safeEncodeToString(this) ?: ""
    }

    @Serializable
    data class CameraSetNode(val config: MPIOptions.CameraTransformBridge) {
        fun toSafeString() = Json.safeEncodeToString(this) ?: ""
    }

    @Serializable
    data class CameraSetCoordinate(val config: MPIOptions.CameraTransformBridge) {
        fun toSafeString() = Json.safeEncodeToString(this) ?: ""
    }

    @Serializable
    data class FocusOn(val targets: MPIOptions.CameraTargetsBridge, val options: MPIOptions.FocusOn?) {
        fun toSafeString() = Json.safeEncodeToString(this) ?: ""
    }

    @Serializable
    data class CameraTranslate(
        val direction: MPIOptions.CAMERA_DIRECTION,
        val distance: Double,
        val options: MPIOptions.CameraAnimation?,
    ) {
        fun toSafeString() = Json.safeEncodeToString(this) ?: ""
    }

    @Serializable
    data class CameraSetInteractions(val options: MPIOptions.CameraInteractionsSetOptions) {
        fun toSafeString() = Json.safeEncodeToString(this) ?: ""
    }

    @Serializable
    data class SetMaxTilt(val tiltAngle: Double) {
        fun toSafeString() = Json.safeEncodeToString(this) ?: ""
    }

    @Serializable
    data class SetMaxZoom(val zoomLevel: Double) {
        fun toSafeString() = Json.safeEncodeToString(this) ?: ""
    }

    @Serializable
    data class SetMinZoom(val zoomLevel: Double) {
        fun toSafeString() = Json.safeEncodeToString(this) ?: ""
    }

    @Serializable
    data class CameraSetSafeAreaInsets(val safeAreaInsets: MPIOptions.CameraSetSafeAreaInsets) {
        fun toSafeString() = Json.safeEncodeToString(this) ?: ""
    }

    @Serializable
    data class DrawJourney(val directions: MPIDirections, val options: MPIOptions.Journey?) {
        fun toSafeString() = Json.safeEncodeToString(this) ?: ""
    }

    @Serializable
    data class DrawMultiJourney(val directions: List<MPIDirections>, val options: MPIOptions.Journey?) {
        fun toSafeString() = Json.safeEncodeToString(this) ?: ""
    }

    @Serializable
    data class SetJourneyStep(val step: Int) {
        fun toSafeString() = Json.safeEncodeToString(this) ?: ""
    }
}
