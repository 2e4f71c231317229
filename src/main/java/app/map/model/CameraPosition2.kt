package app.map.model

import agnostic.Coordinates

/**
 * A map camera independent of the map engine: the point it looks at, its bearing and tilt in
 * degrees, its zoom level and the padding (left, top, right, bottom) around it. A null field
 * leaves the engine's current value.
 */
public data class CameraPosition2(
  var target: Coordinates?,
  var bearing: Double?,
  var tilt: Double?,
  var zoom: Double?,
  var padding: List<Double>?,
)
