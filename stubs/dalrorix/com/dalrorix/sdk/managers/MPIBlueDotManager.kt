// Stand-in for the indoor-map SDK's blue-dot manager (outside code not available here): keeps the
// blue dot's state and tells the map view's listener when it changes.
package com.dalrorix.sdk.managers

import com.dalrorix.sdk.MPIMapView
import com.dalrorix.sdk.models.MPIState

class MPIBlueDotManager internal constructor(private val mapView: MPIMapView) {
    var state: MPIState = MPIState.EXPLORE
        private set

    fun setState(state: MPIState) {
        if (this.state == state) return
        this.state = state
        mapView.mapViewListener?.onStateChanged(state)
    }
}
