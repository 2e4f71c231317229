/*
 * Sends marker commands to the web map through the shared controller. Each command targets either
 * a map coordinate or a navigation node. A coordinate becomes an MPITinyCoordinate tagged
 * "Coordinate" that carries its map's id; a node becomes an MPITinyObject tagged "Node" that
 * carries only the node id. Each request is wrapped in an MPIWebData type, turned into a string
 * and passed to sendEvent. Only the two add methods read a reply: they decode it as
 * CreateMarkerResult and return its payload. All other methods send with no callback. miController
 * must be assigned before any call.
 */
package com.dalrorix.sdk.managers

import com.dalrorix.sdk.DalrorixController
import com.dalrorix.sdk.models.MPIMap
import com.dalrorix.sdk.models.MPINavigatable
import com.dalrorix.sdk.models.MPITinyCoordinate
import com.dalrorix.sdk.models.MPITinyObject
import com.dalrorix.sdk.safeDecodeFromString
import com.dalrorix.sdk.web.BaseEvent
import com.dalrorix.sdk.web.MPIOptions
import com.dalrorix.sdk.web.MPIPayload
import com.dalrorix.sdk.web.MPIWebData
import kotlinx.serialization.json.Json

class MPIMarkerManager {

    internal lateinit var miController: DalrorixController

    fun addByCoordinate(
        coordinate: MPIMap.MPICoordinate,
        contentHtml: String,
        markerOptions: MPIOptions.Marker = MPIOptions.Marker(),
        addMarkerCallBack: ((String?) -> Unit)? = null,
    ) {
        // The map id is read from coordinate.map, so the coordinate's own map decides which map
        // the marker goes on.
        val tinyCoordinate = MPITinyCoordinate("Coordinate", coordinate.map.id, coordinate.latitude, coordinate.longitude)
        val markerAddCoordinate = MPIWebData.MarkerAddCoordinate(tinyCoordinate, contentHtml, markerOptions)

        // The trailing lambda becomes the callback; it receives the reply data and an error.
        miController.sendEvent(
            BaseEvent.CREATE_MARKER,
            MPIPayload(payload = markerAddCoordinate.toSafeString()),
        ) { data, error ->
            val dataString: String = data ?: ""
            // When no data arrives, the empty string is decoded like any other reply. A reply that
            // does not decode gives null, which goes to the caller's callback in place of an id.
            val createMarkerResult = Json.safeDecodeFromString<MPIWebData.CreateMarkerResult>(dataString)
            // When addMarkerCallBack is null, both branches do nothing, so the reply is decoded
            // and then dropped.
            if (createMarkerResult != null && addMarkerCallBack != null) {
                addMarkerCallBack.invoke(createMarkerResult.payload)
            } else {
                addMarkerCallBack?.invoke(null)
            }
        }
    }

    /**
     * Follows the same reply handling as addByCoordinate; only the target sent differs.
     */
    fun addByNode(
        node: MPINavigatable.MPINode,
        contentHtml: String,
        markerOptions: MPIOptions.Marker = MPIOptions.Marker(),
        addMarkerCallBack: ((String?) -> Unit)? = null,
    ) {
        // MPITinyObject takes the id first and the type tag second, the reverse of
        // MPITinyCoordinate's tag-first order.
        val tinyObject = MPITinyObject(node.id, "Node")
        val markerAddNode = MPIWebData.MarkerAddNode(tinyObject, contentHtml, markerOptions)

        miController.sendEvent(
            BaseEvent.CREATE_MARKER,
            MPIPayload(payload = markerAddNode.toSafeString()),
        ) { data, error ->
            val dataString: String = data ?: ""
            val createMarkerResult = Json.safeDecodeFromString<MPIWebData.CreateMarkerResult>(dataString)
            if (createMarkerResult != null && addMarkerCallBack != null) {
                addMarkerCallBack.invoke(createMarkerResult.payload)
            } else {
                addMarkerCallBack?.invoke(null)
            }
        }
    }

    /**
     * The marker is named by the id string. No reply is requested, so an unknown id or a failed
     * animation is not reported here.
     */
    fun animateByCoordinate(
        id: String,
        coordinate: MPIMap.MPICoordinate,
        options: MPIOptions.MarkerAnimationOptions = MPIOptions.MarkerAnimationOptions(),
    ) {
        val tinyCoordinate = MPITinyCoordinate("Coordinate", coordinate.map.id, coordinate.latitude, coordinate.longitude)
        val payload = MPIWebData.MarkerAnimateCoordinate(id, tinyCoordinate, options)
        miController.sendEvent(
            BaseEvent.ANIMATE_MARKER,
            MPIPayload(payload = payload.toSafeString()),
            null,
        )
    }

    fun animateByNode(
        id: String,
        node: MPINavigatable.MPINode,
        options: MPIOptions.MarkerAnimationOptions = MPIOptions.MarkerAnimationOptions(),
    ) {
        val tinyObject = MPITinyObject(node.id, "Node")
        val payload = MPIWebData.MarkerAnimateNode(id, tinyObject, options)
        miController.sendEvent(
            BaseEvent.ANIMATE_MARKER,
            MPIPayload(payload = payload.toSafeString()),
            null,
        )
    }

    /**
     * Fire-and-forget: no callback, so the caller cannot tell whether any marker matched the id.
     */
    fun remove(id: String) {
        val payload = MPIWebData.RemoveMarker(id)
        miController.sendEvent(
            BaseEvent.REMOVE_MARKER,
            MPIPayload(payload = payload.toSafeString()),
            null,
        )
    }

    /**
     * No payload is sent, so the event name alone asks for every marker to be removed.
     */
    fun removeAll() {
        miController.sendEvent(BaseEvent.REMOVE_ALL_MARKERS, callback = null)
    }

    /**
     * Builds the target exactly as animateByCoordinate does, but the payload carries no options.
     */
    fun setPositionByCoordinate(id: String, coordinate: MPIMap.MPICoordinate) {
        val tinyCoordinate = MPITinyCoordinate("Coordinate", coordinate.map.id, coordinate.latitude, coordinate.longitude)
        val payload = MPIWebData.MarkerSetPositionCoordinate(id, tinyCoordinate)
        miController.sendEvent(
            BaseEvent.SET_MARKER_POSITION,
            MPIPayload(payload = payload.toSafeString()),
            null,
        )
    }

    /**
     * Node counterpart of setPositionByCoordinate; it sends only the node id, with no map id.
     */
    fun setPositionByNode(id: String, node: MPINavigatable.MPINode) {
        val tinyObject = MPITinyObject(node.id, "Node")
        val payload = MPIWebData.MarkerSetPositionNode(id, tinyObject)
        miController.sendEvent(
            BaseEvent.SET_MARKER_POSITION,
            MPIPayload(payload = payload.toSafeString()),
            null,
        )
    }
}
