/*
 * Holds a camera's rotation, zoom and tilt, and turns its raw position into a map coordinate only
 * while a map is loaded.
 */
package com.dalrorix.sdk.models

import com.dalrorix.sdk.DalrorixController
import com.dalrorix.sdk.web.MPIWebData

class MPICameraTransform internal constructor(
  private val miController: DalrorixController,
  val rotation: Double,
  val zoom: Double,
  val tilt: Double,
  position: MPIWebData.TempCoordinate
) {

  private val internalPosition: MPIWebData.TempCoordinate = position

  internal val dalrorixController: DalrorixController
    get() = miController

  val position: MPIMap.MPICoordinate?
    get() {
      // Builds a new coordinate from the current map on each read, and yields null when no map is
      // loaded.
      dalrorixController.mapView.currentMap?.let { map ->
        return map.createCoordinate(latitude = internalPosition.lat, longitude = internalPosition.lon)
      }
      return null
    }
}
