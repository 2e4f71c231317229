package com.dalrorix.sdk.managers

import com.dalrorix.sdk.DalrorixController
import com.dalrorix.sdk.models.MPIMap
import com.dalrorix.sdk.models.MPINavigatable
import com.dalrorix.sdk.models.MPITinyCoordinate
import com.dalrorix.sdk.models.MPITinyObject
import com.dalrorix.sdk.safeDecodeFromString
import com.dalrorix.sdk.web.BaseEvent
import com.dalrorix.sdk.web.MPIError
import com.dalrorix.sdk.web.MPIOptions
import com.dalrorix.sdk.web.MPIPayload
import com.dalrorix.sdk.web.MPIWebData

/**
 * Provides functions to manage paths on the map
 */
class MPIPathManager {
    /**
     * Must be assigned before any method runs, or a lateinit access exception is thrown.
     */
    internal lateinit var miController: DalrorixController

    val paths: MutableList<MPINavigatable.MPIPath> = mutableListOf()

    /**
     * Add a path by providing coordinates
     *
     * @param coordinates The coordinates you want the path to go through
     * @param options Different styles of how to display the path on the map
     * @param addPathCallBack A callback that provides the created path which contains a path id that is required for modifying or deleting the path
     */
    fun addByCoordinates(
        coordinates: List<MPIMap.MPICoordinate>, options: MPIOptions.Path = MPIOptions.Path(),
        addPathCallBack: ((MPINavigatable.MPIPath?) -> Unit)? = null
    ) {
        // Each coordinate is converted into a tiny form carrying only its map id, latitude and
        // longitude before serialization.
        val payload = MPIPayload(MPIWebData.AddPathByCoordinates(getTinyCoordinates(coordinates), options).toSafeString())

        // The path is added to the local list only after a reply decodes, so paths that fail to
        // decode are never tracked. A null reply is decoded as an empty string and yields a null
        // result.
        miController.sendEvent(BaseEvent.ADD_PATH, payload) { data, error ->
            val getAddPathResult = safeDecodeFromString<MPIWebData.GetAddPathResult>(data ?: "")
            if (getAddPathResult != null) {
                paths.add(getAddPathResult.payload)
                addPathCallBack?.let { it(getAddPathResult.payload) }
            } else {
                addPathCallBack?.let { it(null) }
            }
        }
    }

    /**
     * Add a set of nodes to the map as a path
     *
     * @param nodes The nodes you want the path to go through
     * @param options Different styles of how to display the path on the map
     * @param addPathCallBack A callback that provides the created path which contains a path id that is required for modifying or deleting the path
     */
    fun addByNodes(
        nodes: List<MPINavigatable.MPINode>, options: MPIOptions.Path = MPIOptions.Path(),
        addPathCallBack: ((MPINavigatable.MPIPath?) -> Unit)? = null
    ) {
        val payload = MPIPayload(MPIWebData.AddPathByNodes(getSerializedNodes(nodes), options).toSafeString())

        miController.sendEvent(BaseEvent.ADD_PATH, payload) { data, error ->
            val getAddPathResult = safeDecodeFromString<MPIWebData.GetAddPathResult>(data ?: "")
            if (getAddPathResult != null) {
                paths.add(getAddPathResult.payload)
                addPathCallBack?.let { it(getAddPathResult.payload) }
            } else {
                addPathCallBack?.let { it(null) }
            }
        }
    }

    /**
     * Remove a path from the map
     *
     * @param pathId the id of the path you want to remove
     * @param errorCallback a callback that receives PATH_NOT_FOUND if removing the path fails
     */
    fun remove(pathId: String, errorCallback: ((MPIError?) -> Unit)? = null) {
        val payload = MPIPayload(MPIWebData.RemovePath(MPITinyObject(pathId)).toSafeString())

        miController.sendEvent(BaseEvent.REMOVE_PATH, payload) { _, error ->
            error?.let {
                // Any error from the remove event is reported as PATH_NOT_FOUND, whatever its
                // cause. With no error the callback is never invoked.
                errorCallback?.invoke(MPIError.PATH_NOT_FOUND)
            }
        }

        // Removes the id from the local list right away, before the remove callback runs, so the
        // list drops the path even when removal later reports PATH_NOT_FOUND.
        paths.removeAll { it.id == pathId }
    }

    /**
     * Remove all paths that were added by the SDK
     */
    fun removeAll() {
        // No reply is awaited, so the local list is cleared at once, whether or not the removal
        // succeeds.
        miController.sendEvent(BaseEvent.REMOVE_ALL_PATHS, callback = null)
        paths.clear()
    }

    private fun getSerializedNodes(nodes: List<MPINavigatable.MPINode>): List<MPITinyObject> {
        val nodeIds = mutableListOf<MPITinyObject>()
        nodes.forEach {
            // Only the id and navigatable type of each node are sent, keeping order. An empty list
            // gives an empty path request.
            nodeIds.add(MPITinyObject(it.id, it.navigatableType))
        }
        return nodeIds
    }

    private fun getTinyCoordinates(coordinates: List<MPIMap.MPICoordinate>): List<MPITinyCoordinate> {
        val tinyCoordinates = mutableListOf<MPITinyCoordinate>()
        coordinates.forEach {
            tinyCoordinates.add(
                MPITinyCoordinate(
                    type = "Coordinate",
                    mapId = it.map.id,
                    latitude = it.latitude,
                    longitude = it.longitude
                )
            )
        }
        return tinyCoordinates
    }
}
