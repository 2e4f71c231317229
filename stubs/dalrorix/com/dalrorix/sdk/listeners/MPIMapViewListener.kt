// Stand-in for the indoor-map SDK's map view listener (outside code not available here): the
// callbacks this project's MapListener implements.
package com.dalrorix.sdk.listeners

import com.dalrorix.sdk.models.MPIBlueDotPositionUpdate
import com.dalrorix.sdk.models.MPIBlueDotStateChange
import com.dalrorix.sdk.models.MPIData
import com.dalrorix.sdk.models.MPIMap
import com.dalrorix.sdk.models.MPINavigatable
import com.dalrorix.sdk.models.MPIState

interface MPIMapViewListener {
    fun onBlueDotPositionUpdate(update: MPIBlueDotPositionUpdate)
    fun onBlueDotStateChange(stateChange: MPIBlueDotStateChange)
    fun onDataLoaded(data: MPIData)
    fun onFirstMapLoaded()
    fun onMapChanged(map: MPIMap)
    fun onNothingClicked()
    fun onPolygonClicked(polygon: MPINavigatable.MPIPolygon)
    fun onStateChanged(state: MPIState)
}
