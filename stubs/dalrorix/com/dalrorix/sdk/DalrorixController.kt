// Stand-in for the indoor-map SDK's bridge controller (outside code not available here): the real
// one sends events to the map's web page; here there is no page, so each event is answered at
// once, with no data and no error, except SET_MAP, which the map view carries out itself.
package com.dalrorix.sdk

import com.dalrorix.sdk.web.BaseEvent
import com.dalrorix.sdk.web.MPIError
import com.dalrorix.sdk.web.MPIEvent
import com.dalrorix.sdk.web.MPIPayload

class DalrorixController(val mapView: MPIMapView) {

    fun sendEvent(
        event: MPIEvent,
        payload: MPIPayload = MPIPayload(),
        callback: ((String?, MPIError?) -> Unit)? = null,
    ) {
        if (event == BaseEvent.SET_MAP) {
            val mapId = Regex("\"mapId\"\\s*:\\s*\"([^\"]*)\"").find(payload.payload)?.groupValues?.get(1)
            if (mapId != null) {
                mapView.setMap(mapId) { error -> callback?.invoke(null, error) }
                return
            }
        }
        callback?.invoke(null, null)
    }
}
