/*
 * Mutable holder for navigation progress: numeric fields default to zero and the rest to null, so
 * it can be built empty and filled in.
 */
package app.navigation3

import directions.DirectionStep
import indoor.IndoorLocation

data class NavigationInfo(
    var duration: Double = 0.0,
    var distance: Double = 0.0,
    var unit: String? = null,
    var distanceFormat: String? = null,
    var locationDelta: Double = 0.0,
    var indoorLocation: IndoorLocation? = null,
    var blueDotLocation: IndoorLocation? = null,
    var currentStepNumber: Int? = null,
    var nextSteps: List<DirectionStep>? = null
)
