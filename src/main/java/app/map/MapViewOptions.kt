/*
 * Bundles the settings for one map view; only instanceUrl and viewTypeId must be given, and every
 * other field falls back to a default.
 */
package app.map

import android.graphics.Color
import app.map.model.PlaceStyle

/**
 * Colors default to blue and white; padding is the only var, so it alone can change after
 * construction.
 */
data class MapViewOptions(
	val instanceUrl: String,
	val viewTypeId: String,
	val mainColor: Color = Color.valueOf(Color.BLUE),
	val campusesIds: List<String>? = null,
	val allowEnterInBuildingIds: List<String>? = null,
	val disableAround: String? = null,
	val centerOnCampusId: String? = null,
	val centerOnBuildingId: String? = null,
	val centerOnFloorId: String? = null,
	val centerOnPlaceId: String? = null,
	val placeStyles: Map<String, PlaceStyle>? = null,
	val selectedPlaceId: String? = null,
	val zoom: Double? = null,
	val bearing: Double? = null,
	val pitch: Double? = null,
	var padding: List<Double>? = null,
	val backgroundColor: Color = Color.valueOf(Color.WHITE),
)
