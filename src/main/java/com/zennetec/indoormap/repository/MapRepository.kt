/*
 * Declares how indoor map data is loaded: initialization reports through an optional callback,
 * while campus, floor, object and directions fetches suspend and return a Result.
 */
package com.zennetec.indoormap.repository

import com.zennetec.indoormap.data.model.DirectionBody
import com.zennetec.indoormap.data.model.FloorBody
import com.zennetec.indoormap.data.model.GetOneBody
import com.zennetec.indoormap.data.model.InitializationBody
import domain.Campus
import domain.Destination
import directions.DirectionMode
import domain.MapSelection
import app.map.MapViewOptions

interface MapRepository {
    /**
     * The callback takes a body and an exception, both nullable, and may itself be null.
     */
    fun initialize(
        mapViewOptions: MapViewOptions?,
        callback: ((InitializationBody?, Exception?) -> Unit)?,
    )
    suspend fun getCampus(viewTypeId: String?, campusId: String?): Result<Campus>
    suspend fun getFloor(viewTypeId: String?, floorId: String?): Result<FloorBody>
    suspend fun getObject(viewTypeId: String?, sysId: String?, objectClass: String?): Result<GetOneBody>
    /**
     * Even a successful Result may carry a null body.
     */
    suspend fun getDirections(campus: MapSelection.Campus?, directionMode: DirectionMode?, from: Destination?, to: Destination?): Result<DirectionBody?>
}
